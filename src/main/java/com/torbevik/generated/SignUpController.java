/*
 * Exposes one operation, navigation, through a private proxy that hands its nonzero native handle
 * to a native method and returns the NavigationController it receives. The handle is freed at most
 * once, from destroy or finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SignUpController {
    private static final class CppProxy extends SignUpController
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
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Runs destroy when the collector reclaims the proxy, which covers callers that never
            // released it; the flag keeps the handle from being freed twice.
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }

    public abstract NavigationController navigation();
}
