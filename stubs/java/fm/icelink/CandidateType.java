// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public enum CandidateType {
    Unknown(0), Host(1), ServerReflexive(2), PeerReflexive(3), Relayed(4);

    private final int assignedValue;

    CandidateType(int value) {
        assignedValue = value;
    }

    public int getAssignedValue() {
        return assignedValue;
    }

    public static CandidateType getByAssignedValue(int value) {
        for (CandidateType v : values()) if (v.assignedValue == value) return v;
        return null;
    }
}
