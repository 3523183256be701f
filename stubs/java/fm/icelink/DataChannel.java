// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A labelled data channel; it opens only over a connection, and sends only while open. */
public class DataChannel {
    private final String label;
    private final List<IAction1<DataChannel>> onStateChange = new CopyOnWriteArrayList<>();
    private IAction1<DataChannelReceiveArgs> onReceive;
    private volatile DataChannelState state = DataChannelState.New;

    public DataChannel(String label) {
        this.label = label;
    }

    public IAction1<DataChannelReceiveArgs> getOnReceive() {
        return onReceive;
    }

    public void setOnReceive(IAction1<DataChannelReceiveArgs> onReceive) {
        this.onReceive = onReceive;
    }

    public void addOnStateChange(IAction1<DataChannel> handler) {
        onStateChange.add(handler);
    }

    public DataChannelState getState() {
        return state;
    }

    public void sendDataString(String data) {
        if (state != DataChannelState.Connected) throw new IllegalStateException("Data channel " + label + " is not open.");
    }
}
