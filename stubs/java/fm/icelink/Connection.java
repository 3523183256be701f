// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** A peer connection carrying the given streams; it needs an IceLink licence. */
public class Connection {
    private final String id = UUID.randomUUID().toString();
    private final Stream[] streams;
    private final List<IAction1<Connection>> onStateChange = new CopyOnWriteArrayList<>();
    private final List<IAction1<Connection>> onSignallingStateChange = new CopyOnWriteArrayList<>();
    private final List<IAction1<Connection>> onGatheringStateChange = new CopyOnWriteArrayList<>();
    private final List<IAction1<Connection>> onIceConnectionStateChange = new CopyOnWriteArrayList<>();
    private IceServer[] iceServers = new IceServer[0];
    private volatile ConnectionState state = ConnectionState.New;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;

    public Connection(Stream... streams) {
        License.verify();
        this.streams = streams;
    }

    public String getId() { return id; }

    public ConnectionState getState() { return state; }

    /**
     * These three states are fixed in this stub and their handlers never fire. In IceLink they
     * move on as the connection negotiates and connects.
     */
    public IceConnectionState getIceConnectionState() { return IceConnectionState.New; }

    public IceGatheringState getGatheringState() { return IceGatheringState.New; }

    public SignallingState getSignallingState() { return SignallingState.Stable; }

    public SessionDescription getLocalDescription() { return localDescription; }

    public SessionDescription getRemoteDescription() { return remoteDescription; }

    public Future<ConnectionStats> getStats() { return Promise.resolveNow(new ConnectionStats()); }

    public void setIceServers(IceServer[] servers) { iceServers = servers; }

    public void addOnStateChange(IAction1<Connection> h) { onStateChange.add(h); }

    public void addOnSignallingStateChange(IAction1<Connection> h) { onSignallingStateChange.add(h); }

    public void addOnGatheringStateChange(IAction1<Connection> h) { onGatheringStateChange.add(h); }

    public void addOnIceConnectionStateChange(IAction1<Connection> h) { onIceConnectionStateChange.add(h); }

    public void close() {
        if (state == ConnectionState.Closed) return;
        for (ConnectionState s : new ConnectionState[]{ConnectionState.Closing, ConnectionState.Closed}) {
            state = s;
            for (IAction1<Connection> h : onStateChange) h.invoke(this);
        }
    }
}
