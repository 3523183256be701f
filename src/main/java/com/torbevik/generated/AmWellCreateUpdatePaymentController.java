/*
 * Exposes one operation, obtaining a PlatformController, through an abstract class whose private
 * subclass forwards the call with its stored native handle to a native method.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage payment related flows as a part of AmWell integration
 */
public abstract class AmWellCreateUpdatePaymentController {
    /**
     * Returns the instance of platform controller
     */
    public abstract PlatformController platformController();

    private static final class CppProxy extends AmWellCreateUpdatePaymentController {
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
            // Each call asks the native side again; the Java layer keeps no reference to the
            // returned controller.
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        /**
         * Receives the handle the constructor checked as nonzero; the destroyed flag ensures it is
         * passed here only once.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
