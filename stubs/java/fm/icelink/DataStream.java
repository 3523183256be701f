// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class DataStream extends Stream {
    private final DataChannel channel;

    public DataStream(DataChannel channel) {
        this.channel = channel;
    }
}
