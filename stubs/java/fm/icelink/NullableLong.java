// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class NullableLong {
    private final boolean hasValue;
    private final long value;

    public NullableLong() {
        this.hasValue = false;
        this.value = 0;
    }

    public NullableLong(long value) {
        this.hasValue = true;
        this.value = value;
    }

    public boolean getHasValue() {
        return hasValue;
    }

    public long getValue() {
        return value;
    }
}
