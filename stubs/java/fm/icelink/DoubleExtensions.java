// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public final class DoubleExtensions {
    public static String toString(double value) {
        return Double.toString(value);
    }
}
