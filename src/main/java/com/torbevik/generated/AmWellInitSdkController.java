/*
 * Abstract interface for initialising the AmWell SDK. It exposes the platform controller, an
 * enable flag, a resource lookup keyed by AmwellResourceType and a setter that reports an error
 * string back. The nested CppProxy forwards every call, with its native handle, to a matching
 * native method and keeps no Java state besides that handle and its destroyed flag.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller of the step that initializes the AmWell SDK
 */
public abstract class AmWellInitSdkController {
    public abstract PlatformController platformController();
    public abstract boolean enableAmWell();
    public abstract String getAmwellResource(AmwellResourceType type);
    public abstract void setAmWellError(String error);

    private static final class CppProxy extends AmWellInitSdkController {
        /**
         * Handle to the native object behind this proxy. It is fixed at construction and passed as
         * the first argument of each native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController() {
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public boolean enableAmWell() {
            return native_enableAmWell(this.nativeRef);
        }
        private native boolean native_enableAmWell(long _nativeRef);

        @Override
        public String getAmwellResource(AmwellResourceType type) {
            // The enum value is passed through as is, and which resource string comes back is
            // decided natively.
            return native_getAmwellResource(this.nativeRef, type);
        }
        private native String native_getAmwellResource(long _nativeRef, AmwellResourceType type);

        @Override
        public void setAmWellError(String error) {
            native_setAmWellError(this.nativeRef, error);
        }
        private native void native_setAmWellError(long _nativeRef, String error);

        private native void nativeDestroy(long nativeRef);
    }
}
