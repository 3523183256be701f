/*
 * Declares a controller offering navigation and a patient identifier, with a private proxy that
 * answers both by calling native methods with its stored handle. Construction rejects a zero
 * handle, and destroy, also triggered from the finalizer, releases the native object a single
 * time.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RestoreRecommendedCheckupsListController {
    public abstract NavigationController navigation();
    public abstract int getPatientId();
    private static final class CppProxy extends RestoreRecommendedCheckupsListController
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

        @Override
        public int getPatientId()
        {
            // The identifier comes back as a Java int, so the native value must fit in 32 bits.
            return native_getPatientId(this.nativeRef);
        }
        private native int native_getPatientId(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
