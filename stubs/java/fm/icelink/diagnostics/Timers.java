// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.diagnostics;

/** Diagnostics timers are off unless enabled. */
public final class Timers {
    private static volatile boolean enabled;

    public static boolean getEnabled() {
        return enabled;
    }
}
