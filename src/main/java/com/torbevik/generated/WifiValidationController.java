/*
 * Exposes a single cancel operation for Wi-Fi validation, implemented by a nested proxy that
 * forwards it to a native object through a stored non-zero handle.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WifiValidationController {
    public abstract void cancel();

    private static final class CppProxy extends WifiValidationController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // Only the first caller sees false from getAndSet, so the native object is released
            // once whether destroy or finalize runs first.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void cancel() {
            native_cancel(this.nativeRef);
        }

        private native void native_cancel(long _nativeRef);
    }
}
