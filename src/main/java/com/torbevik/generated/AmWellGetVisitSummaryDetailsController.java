/*
 * Abstract access to the platform controller and an external visit id string. The nested CppProxy
 * answers each call by passing its native handle to a native method and returns that method's
 * result unchanged.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller of the step that loads the AmWell visit report details
 */
public abstract class AmWellGetVisitSummaryDetailsController {
    public abstract PlatformController platformController();
    public abstract String getExternalVisitId();

    private static final class CppProxy extends AmWellGetVisitSummaryDetailsController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused with a RuntimeException, so every proxy carries a nonzero
            // handle into the native calls.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Finalization also calls destroy, and the atomic flag keeps that call from freeing a
         * handle that was already freed explicitly.
         */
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
        public String getExternalVisitId() {
            return native_getExternalVisitId(this.nativeRef);
        }
        private native String native_getExternalVisitId(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
