/*
 * Forwards the actions of an incoming-visit alert (ringer timeout, accept, decline, cancel) and
 * its queries to a native object through JNI. The private proxy stores the native handle, rejects
 * zero and passes the handle on every call. destroy frees the native object once, with finalize as
 * the fallback. canCancelVisit is a separate query; cancelVisit forwards without checking it
 * first.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class JoinVisitAlertController {

    public abstract void onRingerTimOut();

    public abstract void userAccepted();

    public abstract void userDeclined();

    public abstract void cancelVisit();

    public abstract boolean canCancelVisit();

    public abstract String getAlertMessage();

    public abstract void setViewStyle(boolean isCompact);

    private static final class CppProxy extends JoinVisitAlertController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // Only the first call, from the owner or from finalize, sees false and frees the
            // native object; later calls do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable    
        {
            destroy();
            super.finalize();
        }
        @Override
        public void onRingerTimOut()
        {
            native_onRingerTimOut(this.nativeRef);
        }
        private native void native_onRingerTimOut(long _nativeRef);

        @Override
        public void userAccepted()
        {
            native_userAccepted(this.nativeRef);
        }
        private native void native_userAccepted(long _nativeRef);

        @Override
        public void userDeclined()
        {
            native_userDeclined(this.nativeRef);
        }
        private native void native_userDeclined(long _nativeRef);

        @Override
        public void cancelVisit()
        {
            native_cancelVisit(this.nativeRef);
        }
        private native void native_cancelVisit(long _nativeRef);

        @Override
        public boolean canCancelVisit()
        {
            return native_canCancelVisit(this.nativeRef);
        }
        private native boolean native_canCancelVisit(long _nativeRef);

        @Override
        public String getAlertMessage()
        {
            // The message text is fetched from native code on every call; nothing is stored in
            // Java.
            return native_getAlertMessage(this.nativeRef);
        }
        private native String native_getAlertMessage(long _nativeRef);

        @Override
        public void setViewStyle(boolean isCompact)
        {
            // isCompact is passed through unchanged; the proxy keeps no copy, so only the native
            // side knows the current style.
            native_setViewStyle(this.nativeRef, isCompact);
        }
        private native void native_setViewStyle(long _nativeRef, boolean isCompact);
    }
}
