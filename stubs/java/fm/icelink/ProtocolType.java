// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public enum ProtocolType {
    Unknown(0), Udp(1), Tcp(2), Tls(3);

    private final int assignedValue;

    ProtocolType(int value) {
        assignedValue = value;
    }

    public int getAssignedValue() {
        return assignedValue;
    }

    public static ProtocolType getByAssignedValue(int value) {
        for (ProtocolType v : values()) if (v.assignedValue == value) return v;
        return null;
    }
}
