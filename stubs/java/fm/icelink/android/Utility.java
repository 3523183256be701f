// Stand-in for IceLink (Frozen Mountain fm.icelink, proprietary, served by no registry).
package fm.icelink.android;

import android.os.Handler;
import android.os.Looper;

import fm.icelink.IAction0;

public final class Utility {
    /** Runs the action on the main thread: at once when already there and allowed, else posted. */
    public static void dispatchToMainThread(IAction0 action, boolean allowSynchronous) {
        if (allowSynchronous && Looper.myLooper() == Looper.getMainLooper()) action.invoke();
        else new Handler(Looper.getMainLooper()).post(action::invoke);
    }
}
