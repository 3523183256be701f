// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink;

public class Promise<T> extends Future<T> {
    public void resolve(T value) {
        complete(FutureState.Resolved, value, null);
    }

    public void reject(Exception exception) {
        complete(FutureState.Rejected, null, exception);
    }

    public static <T> Future<T> resolveNow() {
        return resolveNow(null);
    }

    public static <T> Future<T> resolveNow(T value) {
        Promise<T> p = new Promise<>();
        p.resolve(value);
        return p;
    }

    public static <T> Future<T> rejectNow(Exception exception) {
        Promise<T> p = new Promise<>();
        p.reject(exception);
        return p;
    }

    /** Runs the function; a throw becomes a rejected future. */
    public static <T> Future<T> wrapPromise(IFunction0<Future<T>> function) {
        try {
            Future<T> f = function.invoke();
            return f != null ? f : resolveNow();
        } catch (Exception e) {
            return rejectNow(e);
        }
    }
}
