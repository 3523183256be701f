/*
 * Abstract source of the platform controller and a token string for the mutual login step. The
 * nested CppProxy reads both from native code through its stored handle.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller of the step that logs in to AmWell with a mutual auth token
 */
public abstract class AmWellMutualLoginController {
    public abstract PlatformController platformController();
    public abstract String getToken();

    private static final class CppProxy extends AmWellMutualLoginController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // Because getAndSet is atomic, two threads calling destroy at once still free the
            // handle only once.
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
        public String getToken() {
            // Each call asks native code again, because the token is not cached on the Java side.
            return native_getToken(this.nativeRef);
        }
        private native String native_getToken(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
