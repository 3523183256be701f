// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public final class ArrayExtensions {
    public static int getLength(byte[] array) {
        return array.length;
    }
}
