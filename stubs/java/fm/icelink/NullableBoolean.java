// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class NullableBoolean {
    private final boolean hasValue;
    private final boolean value;

    public NullableBoolean() {
        this.hasValue = false;
        this.value = false;
    }

    public NullableBoolean(boolean value) {
        this.hasValue = true;
        this.value = value;
    }

    public boolean getHasValue() {
        return hasValue;
    }

    public boolean getValue() {
        return value;
    }
}
