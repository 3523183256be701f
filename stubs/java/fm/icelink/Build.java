// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public final class Build {
    /** The version of the IceLink API this stand-in takes the place of. */
    public static String getVersion() {
        return "3.0.0";
    }
}
