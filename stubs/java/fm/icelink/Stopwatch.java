// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class Stopwatch {
    private final long start = System.nanoTime();

    public long getElapsedMilliseconds() {
        return (System.nanoTime() - start) / 1000000;
    }
}
