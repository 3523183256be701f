/*
 * Proxy over a native visit-confirmation object: each abstract call goes through JNI with the
 * stored handle, and the native object is released at most once, by destroy or by the finalizer.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class JoinActiveVisitConfirmationController {

    public abstract void discardAndAbortVisit();

    public abstract NavigationController navigation();

    private static final class CppProxy extends JoinActiveVisitConfirmationController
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
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable    
        {
            destroy();
            super.finalize();
        }
        @Override
        public void discardAndAbortVisit()
        {
            native_discardAndAbortVisit(this.nativeRef);
        }
        private native void native_discardAndAbortVisit(long _nativeRef);

        @Override
        public NavigationController navigation()
        {
            // Returns whatever navigation object native code produces; nothing is cached in Java,
            // so each call crosses JNI again.
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);
    }
}
