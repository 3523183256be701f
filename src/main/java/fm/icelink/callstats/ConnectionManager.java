/*
 * Reports one connection's lifecycle and statistics to the CallStats service through an
 * ApiManager. start joins the conference and, if the join succeeded, runs a keep-alive thread. It
 * then hooks the connection's state, signalling, gathering and ICE events so that each change is
 * forwarded. Entering the Connected state also sends a setup event and starts a thread that
 * submits statistics on a fixed interval. stop clears the two volatile flags those threads loop
 * on, then reports the user leaving and the connection ending.
 */
package fm.icelink.callstats;

import fm.icelink.Connection;
import fm.icelink.ConnectionState;
import fm.icelink.Global;
import fm.icelink.IAction1;
import fm.icelink.IActionDelegate1;
import fm.icelink.ManagedThread;

/// 
/// Manages tracking for a connection.
/// 
class ConnectionManager
{
    /**
     * Volatile so the worker threads see stop clear these flags; each loop checks its flag only at
     * the top, so a thread may finish one more pass after stop.
     */
    private volatile boolean __isAlive;
    private volatile boolean __isStats;
    private ApiManager __apiManager;
    private Connection __connection;
    /**
     * Milliseconds between statistics submissions; Client passes its interval already converted
     * from seconds.
     */
    private int __statsInterval;

    /// 
    /// A new connection manager.
    /// 
    ConnectionManager(Connection connection, ApiManager apiManager, int statsInterval)
    {
        __apiManager = apiManager;
        __connection = connection;
        __statsInterval = statsInterval;
    }

    private void initializeCallStats(DataUserJoinconferenceEndPointInfo endPoint)
    {
        final ConnectionManager me = this;
        Result result = __apiManager.joinConference(endPoint);
        // The flags are set whatever the join result is, and before any handler is added, so a
        // stats thread started by a later Connected event loops until stop.
        __isStats = true;
        __isAlive = true;

        if (Global.equals(result.getType(), ResultType.Success))
        {
            new ManagedThread(new IActionDelegate1<ManagedThread>()
            {
                @Override
                public void invoke(ManagedThread managedThread)
                {
                    me.sendUserAlive(managedThread);
                }
                
                @Override
                public String getId()
                {
                    return "fm.icelink.callstats.ConnectionManager.sendUserAlive";
                }
            }).start();
        }

        __connection.addOnStateChange(new IAction1<fm.icelink.Connection>()
        {
            @Override
            public void invoke(fm.icelink.Connection c)
            {
                __apiManager.fabricConnectionStateChange(c);

                // Only a move into Connected sends the setup event and starts a stats thread.
                if (Global.equals(c.getState(), ConnectionState.Connected))
                {
                    __apiManager.fabricSetUpEvent(c);
                    new ManagedThread(new IActionDelegate1<ManagedThread>()
                    {
                        @Override
                        public void invoke(ManagedThread managedThread)
                        {
                            me.sendStats(managedThread);
                        }
                        
                        @Override
                        public String getId()
                        {
                            return "fm.icelink.callstats.ConnectionManager.sendStats";
                        }
                    }).start();
                }
            }
        });

        __connection.addOnSignallingStateChange(new IAction1<fm.icelink.Connection>()
        {
            @Override
            public void invoke(fm.icelink.Connection c)
            {
                __apiManager.fabricSignallingStateChange(c);
            }
        });

        __connection.addOnGatheringStateChange(new IAction1<fm.icelink.Connection>()
        {
            @Override
            public void invoke(fm.icelink.Connection c)
            {
                __apiManager.fabricIceGatheringStateChange(c);
            }
        });

        __connection.addOnIceConnectionStateChange(new IAction1<fm.icelink.Connection>()
        {
            @Override
            public void invoke(fm.icelink.Connection c)
            {
                __apiManager.fabricIceConnectionStateChange(c);
            }
        });
    }

    private void sendStats(ManagedThread managedThread) {
        while (__isStats) {
            managedThread.loopBegin();

            __apiManager.submitConferenceStats(__connection);
            __apiManager.specialSSRCMapEvent(__connection);

            // The sleep comes after the submission, so the first batch goes out as soon as the
            // thread starts.
            ManagedThread.sleep(__statsInterval);

            managedThread.loopEnd();
        }
    }
    
    private void sendUserAlive(ManagedThread managedThread) {
        while (__isAlive) {
            managedThread.loopBegin();
            __apiManager.userAlive();
            // Keep-alive goes every 5000 ms, independent of the stats interval.
            ManagedThread.sleep(5000);
            managedThread.loopEnd();
        }
    }

    void start(DataUserJoinconferenceEndPointInfo endPoint)
    {
        initializeCallStats(endPoint);
    }

    void stop()
    {
        __isStats = false;
        __isAlive = false;
        __apiManager.userLeft();
        __apiManager.fabricTerminated(__connection);
    }
}
