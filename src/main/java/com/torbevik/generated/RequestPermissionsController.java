/*
 * Gives the permission request screen only a navigation controller, obtained from native code
 * through the private CppProxy, which keeps a non-zero nativeRef handle and frees the native
 * object once on destroy or finalization.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RequestPermissionsController {
    abstract public NavigationController navigation();

    private static final class CppProxy extends RequestPermissionsController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            // Each call asks native code again for the navigation controller; nothing is stored on
            // the Java side.
            return native_navigation(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native NavigationController native_navigation(long nativeRef);
    }
}
