/*
 * Wraps a native dialog controller whose only operation visible to Java is navigation, which
 * returns the NavigationController supplied by native code through the nested CppProxy. The proxy
 * refuses a zero handle when constructed and frees the native object once, on the first of destroy
 * or finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BiometricSaveCredentialsDialogController {
    public abstract NavigationController navigation();

    private static final class CppProxy extends BiometricSaveCredentialsDialogController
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
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable
        {
            // Going through destroy keeps the finalizer from freeing a handle that was already
            // released by hand.
            destroy();
            super.finalize();
        }

        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);
    }
}
