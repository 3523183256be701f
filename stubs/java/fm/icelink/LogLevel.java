// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public enum LogLevel {
    Verbose(1), Debug(2), Info(3), Warn(4), Error(5), Fatal(6);

    private final int assignedValue;

    LogLevel(int value) {
        assignedValue = value;
    }

    public int getAssignedValue() {
        return assignedValue;
    }

    public static LogLevel getByAssignedValue(int value) {
        for (LogLevel l : values()) if (l.assignedValue == value) return l;
        return null;
    }
}
