// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class AtomicLong {
    private final java.util.concurrent.atomic.AtomicLong value = new java.util.concurrent.atomic.AtomicLong();

    public long getValue() {
        return value.get();
    }

    public long increment() {
        return value.incrementAndGet();
    }

    public long subtract(long delta) {
        return value.addAndGet(-delta);
    }
}
