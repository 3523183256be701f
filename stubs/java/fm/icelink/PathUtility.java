// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public final class PathUtility {
    public static String combinePaths(String path1, String path2) {
        return new java.io.File(path1, path2).getPath();
    }
}
