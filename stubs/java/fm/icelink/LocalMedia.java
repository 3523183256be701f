// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** The media captured on this device. Starting it is IceLink media work and needs a licence. */
public abstract class LocalMedia {
    private volatile boolean started;

    public Future<LocalMedia> start() {
        return Promise.wrapPromise(() -> {
            License.verify();
            started = true;
            return Promise.resolveNow(this);
        });
    }

    public Future<LocalMedia> stop() {
        started = false;
        return Promise.resolveNow(this);
    }

    public void destroy() {
        started = false;
    }
}
