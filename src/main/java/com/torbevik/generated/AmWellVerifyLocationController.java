/*
 * Abstract controller for the location confirmation step. It exposes the platform controller and
 * an action that launches profile editing, and CppProxy forwards both to native methods with its
 * handle.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller of the step that asks the user to confirm the location before an AmWell visit
 */
public abstract class AmWellVerifyLocationController {
    public abstract PlatformController platformController();
    public abstract void launchEditProfile();

    private static final class CppProxy extends AmWellVerifyLocationController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // getAndSet(true) returns false only to the first caller, so nativeDestroy runs once
            // whether destroy is called directly, from finalize, or both.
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
        public void launchEditProfile() {
            // Void forward, so no result comes back to Java.
            native_launchEditProfile(this.nativeRef);
        }
        private native void native_launchEditProfile(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
