/*
 * Abstract controller for the visit payment step. It exposes the platform controller, an action
 * that updates the payment method, and the organization name. The nested CppProxy forwards all
 * three to native methods with its handle as the first argument.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage the visit payment screen as a part of AmWell integration
 */
public abstract class AmWellPaymentController {
    public abstract PlatformController platformController();
    public abstract void updatePaymentMethod();
    public abstract String getOrganizationName();

    private static final class CppProxy extends AmWellPaymentController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // Only the first destroy frees the handle: getAndSet flips the flag to true and
            // returns its old value, which is false on the first call and true afterwards.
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
        public void updatePaymentMethod() {
            // A void call with no argument besides the handle, so any data the update uses must be
            // found on the native side.
            native_updatePaymentMethod(this.nativeRef);
        }
        private native void native_updatePaymentMethod(long _nativeRef);

        @Override
        public String getOrganizationName() {
            return native_getOrganizationName(this.nativeRef);
        }
        private native String native_getOrganizationName(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
