/*
 * Declares a controller with two operations, getting its platform controller and getting all
 * symptoms as one string. A private proxy serves both by passing its stored native handle to
 * native methods. The handle is released at most once, because destroy flips an atomic flag before
 * freeing it. Both an explicit destroy call and the finalizer take that path.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AmwellSymptomsController {

    public abstract PlatformController platformController();
    public abstract String getAllSymptoms();

    private static final class CppProxy extends AmwellSymptomsController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle points at no native object, so construction fails here instead of on
            // the first forwarded call.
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
        public PlatformController platformController()
        {
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public String getAllSymptoms()
        {
            return native_getAllSymptoms(this.nativeRef);
        }
        private native String native_getAllSymptoms(long _nativeRef);
    }
}
