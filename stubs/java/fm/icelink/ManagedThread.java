// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** A named thread running a loop body; loopBegin/loopEnd mark each pass. */
public class ManagedThread {
    private final Thread thread;

    public ManagedThread(IActionDelegate1<ManagedThread> loop) {
        thread = new Thread(() -> loop.invoke(this), loop.getId());
        thread.setDaemon(true);
    }

    public void start() {
        thread.start();
    }

    public void loopBegin() {
    }

    public void loopEnd() {
    }

    public static void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
