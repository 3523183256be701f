package fm.icelink.callstats;

import fm.icelink.Build;
import fm.icelink.Connection;
import fm.icelink.ConnectionState;
import fm.icelink.EcdsaKey;
import fm.icelink.Global;
import fm.icelink.HashMapExtensions;
import fm.icelink.IAction1;
import fm.icelink.OperatingSystem;

import java.util.HashMap;

/// 
/// Provides the main interface to the CallStats.io API.
/// 
public class Client extends ClientBase
{
    private ConnectionManager __connection;
    private Object __connectionsLock = new Object();
    private EcdsaKey __privateKey = null;
    private String __applicationId;
    private String __ecdsaPublicKeyId;
    private int __statsInterval = 10000;

    private String _endPointAppVersion;
    
    private String _endPointClientName;
    
    private String _endPointClientVersion;
    
    private OperatingSystem _endPointOS;
    
    private String _endPointOSVersion;
    
    private String _endPointType;
    
    private int _tokenValidity;

    private HashMap<String, ConnectionManager> __connections;

    /// 
    /// Add a connection to the CallStats.io service.
    /// 
    @Override
    public void addConnection(fm.icelink.Connection connection, String userId, String conferenceId, String accessToken, String deviceId)
    {
        final fm.icelink.Connection connection_ = connection;
        ApiManager apiManager = new ApiManager(userId, deviceId, conferenceId, accessToken, __privateKey, __applicationId, __ecdsaPublicKeyId, getTokenValidity());

        DataUserJoinconferenceEndPointInfo endPoint = new DataUserJoinconferenceEndPointInfo();
        endPoint.setType(getEndPointType());
        endPoint.setOs(getEndPointOS());
        endPoint.setOsVersion(getEndPointOSVersion());
        endPoint.setBuildName(getEndPointClientName());
        endPoint.setBuildVersion(getEndPointClientVersion());
        endPoint.setAppVersion(getEndPointAppVersion());

        // __connection always points at the most recently added connection's manager; earlier
        // managers stay reachable only through __connections.
        __connection = new ConnectionManager(connection_, apiManager, getStatsInterval());
        // keep this connection's own manager for its state-change handler
        final ConnectionManager connectionManager = __connection;

        synchronized (__connectionsLock)
        {
            // Connections are keyed by connection id, and map access is guarded by
            // __connectionsLock because state-change callbacks may run on other threads.
            HashMapExtensions.add(__connections, connection_.getId(), __connection);
        }

        // Registered before start so a Failed or Closed state reached during startup still stops
        // the manager and drops it from the map.
        connection_.addOnStateChange(new IAction1<fm.icelink.Connection>()
        {
            @Override
            public void invoke(fm.icelink.Connection c)
            {
                // Both terminal states end tracking; stop tells the service the user left and the
                // fabric terminated, then the entry is removed.
                if (Global.equals(c.getState(), ConnectionState.Failed) || Global.equals(c.getState(), ConnectionState.Closed))
                {
                    connectionManager.stop();
                    synchronized (__connectionsLock)
                    {
                        HashMapExtensions.remove(__connections, connection_.getId());
                    }
                }
            }
        });

        // Starting last means the manager is already registered and its cleanup handler attached
        // before the join request is sent.
        __connection.start(endPoint);
    }

    /// 
    /// A new CallStats.io-enabled client.
    /// 
    public Client(EcdsaKey privateKey, String applicationId, String ecdsaPublicKeyId)
    {
        __privateKey = privateKey;
        __applicationId = applicationId;
        __ecdsaPublicKeyId = ecdsaPublicKeyId;

        __connections = new HashMap<String, ConnectionManager>();

        // Endpoint defaults are sent with each join-conference request unless changed before
        // addConnection is called.
        setTokenValidity(5);
        setEndPointType("native");
        setEndPointOS(OperatingSystem.Unknown);
        setEndPointOSVersion("unknown");
        setEndPointAppVersion("0.0.0.0");
        setEndPointClientName("IceLink");
        setEndPointClientVersion(Build.getVersion());
    }
    
    /// 
    /// Gets the application version of the service
    /// 
    public String getEndPointAppVersion()
    {
        return _endPointAppVersion;
    }
    
    /// 
    /// A user-friendly name for the service
    /// 
    public String getEndPointClientName()
    {
        return _endPointClientName;
    }
    
    /// 
    /// The current client version of the service
    /// 
    public String getEndPointClientVersion()
    {
        return _endPointClientVersion;
    }
    
    /// 
    /// The OS of the connection
    /// 
    public OperatingSystem getEndPointOS()
    {
        return _endPointOS;
    }
    
    /// 
    /// The current os version of the service
    /// 
    public String getEndPointOSVersion()
    {
        return _endPointOSVersion;
    }
    
    /// 
    /// Type of connection end
    /// 
    public String getEndPointType()
    {
        return _endPointType;
    }
    
    /// 
    /// Gets the statistics and performance monitoring interval, in milliseconds.
    /// 
    public int getStatsInterval()
    {
        return __statsInterval;
    }
    
    /// 
    /// Gets the authorization token validity.
    /// 
    public int getTokenValidity()
    {
        return _tokenValidity;
    }
    
    /// 
    /// Sets the application version of the service
    /// 
    public void setEndPointAppVersion(String appVersion)
    {
        _endPointAppVersion = appVersion;
    }
    
    /// 
    /// A user-friendly name for the service
    /// 
    public void setEndPointClientName(String clientName)
    {
        _endPointClientName = clientName;
    }
    
    /// 
    /// The current client version of the service
    /// 
    public void setEndPointClientVersion(String clientVersion)
    {
        _endPointClientVersion = clientVersion;
    }
    
    /// 
    /// The OS of the connection
    /// 
    public void setEndPointOS(OperatingSystem system)
    {
        _endPointOS = system;
    }
    
    /// 
    /// The current os version of the service
    /// 
    public void setEndPointOSVersion(String osVersion)
    {
        _endPointOSVersion = osVersion;
    }
    
    /// 
    /// Type of connection end
    /// 
    public void setEndPointType(String type)
    {
        _endPointType = type;
    }
    
    /// 
    /// Sets the statistics and performance monitoring interval, in seconds.
    /// 
    public void setStatsInterval(int seconds)
    {
        __statsInterval = seconds * 1000;
    }
    
    /// 
    /// Sets the authorization token validity.
    /// 
    public void setTokenValidity(int tokenValidity)
    {
        _tokenValidity = tokenValidity;
    }
}
