// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class NullableInteger {
    private final boolean hasValue;
    private final int value;

    public NullableInteger() {
        this.hasValue = false;
        this.value = 0;
    }

    public NullableInteger(int value) {
        this.hasValue = true;
        this.value = value;
    }

    public boolean getHasValue() {
        return hasValue;
    }

    public int getValue() {
        return value;
    }
}
