// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public enum CandidatePairState {
    New(0), Waiting(1), InProgress(2), Succeeded(3), Failed(4), Closed(5), ConnectivityLost(6);

    private final int assignedValue;

    CandidatePairState(int value) {
        assignedValue = value;
    }

    public int getAssignedValue() {
        return assignedValue;
    }

    public static CandidatePairState getByAssignedValue(int value) {
        for (CandidatePairState v : values()) if (v.assignedValue == value) return v;
        return null;
    }
}
