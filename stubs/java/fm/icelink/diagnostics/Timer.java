// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.diagnostics;

import fm.icelink.Stopwatch;

/** A named diagnostics timer; its watch runs from creation. */
public abstract class Timer {
    private final String tag;
    private final Stopwatch watch = new Stopwatch();

    protected Timer(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    protected Stopwatch getWatch() {
        return watch;
    }

    public abstract boolean getHasData();

    public abstract String getStats();
}
