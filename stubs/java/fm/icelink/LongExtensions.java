// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public final class LongExtensions {
    public static String toString(long value) {
        return Long.toString(value);
    }
}
