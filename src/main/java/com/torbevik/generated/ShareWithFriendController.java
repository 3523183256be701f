/*
 * Declares the operations behind sharing an exam and backs them with a private proxy that relays
 * each call, together with its nonzero native handle, to a matching native method. The handle is
 * released at most once, by destroy or by finalize. shareExam reports its outcome through a
 * ResultListener; the other calls return directly or return nothing.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ShareWithFriendController {
    private static final class CppProxy extends ShareWithFriendController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet makes the release happen once. The first call sees false and frees the
            // handle, and every later call sees true and skips it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            // Returns whatever NavigationController the native side hands back. The proxy caches
            // nothing, so each call crosses JNI again.
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public void shareExam(String email, String firstName, String lastName, ResultListener<Integer, NativeError> cb)
        {
            // The three strings are passed through without trimming or checks. The outcome arrives
            // through cb, with Integer as the success type argument and NativeError as the error
            // type argument.
            native_shareExam(this.nativeRef, email, firstName, lastName, cb);
        }
        private native void native_shareExam(long _nativeRef, String email, String firstName, String lastName, ResultListener<Integer, NativeError> cb);

        @Override
        public void completeFlow()
        {
            native_completeFlow(this.nativeRef);
        }
        private native void native_completeFlow(long _nativeRef);

        @Override
        public String getPatientName()
        {
            return native_getPatientName(this.nativeRef);
        }
        private native String native_getPatientName(long _nativeRef);

        @Override
        public String getRecipientName()
        {
            return native_getRecipientName(this.nativeRef);
        }
        private native String native_getRecipientName(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }

    public abstract NavigationController navigation();

    public abstract void shareExam(String email, String firstName, String lastName, ResultListener<Integer, NativeError> cb);

    public abstract void completeFlow();

    public abstract String getPatientName();

    public abstract String getRecipientName();
}
