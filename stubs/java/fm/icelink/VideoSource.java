// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

/** Where video starts: a camera or screen. Capturing is IceLink media work and needs a licence. */
public abstract class VideoSource {
    private volatile MediaSourceState state = MediaSourceState.New;

    public MediaSourceState getState() { return state; }

    public Future<Object> start() {
        return Promise.wrapPromise(() -> {
            License.verify();
            state = MediaSourceState.Started;
            return Promise.resolveNow();
        });
    }

    public Future<Object> stop() {
        if (state == MediaSourceState.Started) state = MediaSourceState.Stopped;
        return Promise.resolveNow();
    }
}
