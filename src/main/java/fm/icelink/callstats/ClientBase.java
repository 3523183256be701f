package fm.icelink.callstats;

import fm.icelink.Connection;

/// 
/// Provides the main interface to the CallStats.io API.
/// 
public abstract class ClientBase
{
    protected ClientBase()
    {
    }

    ///
    /// Add a connection to the CallStats.io service.
    ///
    public abstract void addConnection(Connection connection, String userId, String conferenceId, String accessToken, String deviceId);
}
