/*
 * Proxy over a native checkups-list controller that offers navigation and a patient id, both
 * fetched through JNI with the stored handle. The handle must be nonzero, and destroy releases it
 * once, with the finalizer as the fallback.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ListRecommendedCheckupsBySymptomsListController {

    public abstract NavigationController navigation();

    public abstract int getPatientId();

    private static final class CppProxy extends ListRecommendedCheckupsBySymptomsListController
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
        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public int getPatientId()
        {
            // The id is a 32-bit int read from native code on each call; the proxy holds no copy
            // of it.
            return native_getPatientId(this.nativeRef);
        }
        private native int native_getPatientId(long _nativeRef);
    }
}
