/*
 * Declares a controller that only exposes a navigation controller, implemented by a private proxy
 * that passes its stored native handle to a native method on each call. The handle is checked to
 * be non-zero at construction and released at most once through destroy, which the finalizer also
 * runs.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RequestPushNotificationPermissionsController {
    public abstract NavigationController navigation();
    private static final class CppProxy extends RequestPushNotificationPermissionsController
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
            // getAndSet returns the previous flag, so only the first caller sees false and frees
            // the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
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

        private native void nativeDestroy(long nativeRef);
    }
}
