/*
 * Declares a detailed-terms controller whose only operation is reaching its PlatformController.
 * The nested proxy stores a long handle and forwards that call to native code. It releases the
 * handle once through destroy, which is called directly or from finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TermsDetailedController {

    public abstract PlatformController platformController();

    private static final class CppProxy extends TermsDetailedController {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Refusing a zero handle means the native call always has a non-zero handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The atomic flag lets destroy be called repeatedly or by finalize, while
            // nativeDestroy runs only the first time.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController() {
            return native_platformController(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native PlatformController native_platformController(long nativeRef);
    }
}
