/*
 * Proxy with one navigation accessor for a native visit-joining controller; the nonzero-handle
 * check, the once-only release and the finalizer fallback work as in the other proxies in this
 * package.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class JoinOnlineVisitAccordingToStatusController {

    public abstract NavigationController navigation();

    private static final class CppProxy extends JoinOnlineVisitAccordingToStatusController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so no native method is ever called with
            // it.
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
        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);
    }
}
