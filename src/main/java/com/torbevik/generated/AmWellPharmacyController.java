/*
 * Abstract controller for pharmacy selection. It offers the platform controller, a location
 * permission request answered through a ResultListener, and two pharmacy update actions, one of
 * them tied to the shipping address. The nested CppProxy passes each call, together with its
 * native handle, straight to a native method.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage the pharmacy selection as a part of AmWell integration
 */
public abstract class AmWellPharmacyController {
    public abstract PlatformController platformController();
    public abstract void requestLocationPermission(ResultListener<Boolean, NativeError> result);
    public abstract void updatePharmacyWithShippingAddress();
    public abstract void updatePharmacy();

    private static final class CppProxy extends AmWellPharmacyController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // The first destroy frees the handle, whether it is called explicitly or from
            // finalize. Later calls find the flag already true and skip nativeDestroy.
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
        public void requestLocationPermission(ResultListener<Boolean, NativeError> result) {
            // The ResultListener object itself is passed to native code, which delivers the
            // Boolean result or a NativeError through it. This Java method returns nothing itself.
            native_requestLocationPermission(this.nativeRef, result);
        }
        private native void native_requestLocationPermission(long _nativeRef, ResultListener<Boolean, NativeError> result);

        @Override
        public void updatePharmacyWithShippingAddress() {
            native_updatePharmacyWithShippingAddress(this.nativeRef);
        }
        private native void native_updatePharmacyWithShippingAddress(long _nativeRef);

        @Override
        public void updatePharmacy() {
            native_updatePharmacy(this.nativeRef);
        }
        private native void native_updatePharmacy(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
