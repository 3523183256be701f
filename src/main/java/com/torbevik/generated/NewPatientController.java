/*
 * Declares two queries, a NavigationController and a text string, which a native object answers. A
 * proxy passes its stored handle on each call and returns the native result unchanged.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NewPatientController {
    public abstract NavigationController navigation();

    public abstract String getMaxAgeInstactionText();

    private static final class CppProxy extends NewPatientController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refusing a zero handle here means every later native call gets a non-zero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // As in the other proxies, the atomic swap lets only the first destroy, explicit or
            // from finalize, reach nativeDestroy.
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
        public String getMaxAgeInstactionText()
        {
            return native_getMaxAgeInstactionText(this.nativeRef);
        }
        private native String native_getMaxAgeInstactionText(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
