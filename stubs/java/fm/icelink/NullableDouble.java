// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class NullableDouble {
    private final boolean hasValue;
    private final double value;

    public NullableDouble() {
        this.hasValue = false;
        this.value = 0;
    }

    public NullableDouble(double value) {
        this.hasValue = true;
        this.value = value;
    }

    public boolean getHasValue() {
        return hasValue;
    }

    public double getValue() {
        return value;
    }
}
