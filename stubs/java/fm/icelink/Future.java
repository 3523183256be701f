// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

import java.util.ArrayList;
import java.util.List;

/** The result of an asynchronous operation: pending, then resolved with a value or rejected. */
public class Future<T> {
    private FutureState state = FutureState.Pending;
    private T result;
    private Exception exception;
    private final List<Runnable> callbacks = new ArrayList<>();

    public synchronized FutureState getState() {
        return state;
    }

    void complete(FutureState newState, T value, Exception ex) {
        List<Runnable> run;
        synchronized (this) {
            if (state != FutureState.Pending) throw new IllegalStateException("Future is already " + state);
            state = newState;
            result = value;
            exception = ex;
            notifyAll();
            run = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable r : run) r.run();
    }

    private void whenDone(Runnable r) {
        synchronized (this) {
            if (state == FutureState.Pending) {
                callbacks.add(r);
                return;
            }
        }
        r.run();
    }

    public Future<T> then(IAction1<T> resolveCallback) {
        return then(resolveCallback, null);
    }

    /** The returned future settles like this one once the callback for the outcome has run. */
    public Future<T> then(IAction1<T> resolveCallback, IAction1<Exception> rejectCallback) {
        Promise<T> next = new Promise<>();
        whenDone(() -> {
            try {
                if (state == FutureState.Resolved) {
                    if (resolveCallback != null) resolveCallback.invoke(result);
                    next.resolve(result);
                } else {
                    if (rejectCallback != null) rejectCallback.invoke(exception);
                    next.reject(exception);
                }
            } catch (Exception e) {
                next.reject(e);
            }
        });
        return next;
    }

    /** Blocks until settled; returns the value or throws the rejection. */
    public T waitForResult() {
        synchronized (this) {
            while (state == FutureState.Pending) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        if (state == FutureState.Rejected) throw exception instanceof RuntimeException ? (RuntimeException) exception : new RuntimeException(exception);
        return result;
    }
}
