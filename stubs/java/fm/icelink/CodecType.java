// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public enum CodecType {
    Encode(1), Decode(2);

    private final int assignedValue;

    CodecType(int value) {
        assignedValue = value;
    }

    public int getAssignedValue() {
        return assignedValue;
    }

    public static CodecType getByAssignedValue(int value) {
        for (CodecType v : values()) if (v.assignedValue == value) return v;
        return null;
    }
}
