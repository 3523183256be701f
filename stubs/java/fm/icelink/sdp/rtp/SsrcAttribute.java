// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.sdp.rtp;

/** An a=ssrc:<ssrc> <name>:<value> line. */
public class SsrcAttribute {
    private final long synchronizationSource;
    private final String name;
    private final String value;

    public SsrcAttribute(long synchronizationSource, String name, String value) {
        this.synchronizationSource = synchronizationSource;
        this.name = name;
        this.value = value;
    }

    public long getSynchronizationSource() {
        return synchronizationSource;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
