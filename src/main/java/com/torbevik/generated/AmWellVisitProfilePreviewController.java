/*
 * Abstract controller for the profile preview before a visit, giving access to the platform
 * controller and a ProfileController. The nested CppProxy obtains both objects from native methods
 * called with its stored handle.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage the profile preview before an AmWell visit
 */
public abstract class AmWellVisitProfilePreviewController {
    public abstract PlatformController platformController();
    public abstract ProfileController profileController();

    private static final class CppProxy extends AmWellVisitProfilePreviewController {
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
        /**
         * A collected proxy frees its handle here through destroy, unless destroy has already run.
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
        public ProfileController profileController() {
            // The ProfileController returned comes from native code on each call, and this proxy
            // keeps no reference to it.
            return native_profileController(this.nativeRef);
        }
        private native ProfileController native_profileController(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
