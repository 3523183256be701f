package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage the process of selecting a state as a part of AmWell integration
 */
public abstract class AmWellChooseStateController {
    /**
     * Call this function to notify SDK that the state with `id` selected in UI
     */
    public abstract void selectState(String id);

    /**
     * Return the new instance of platform controller
     */
    public abstract PlatformController platformController();

    /**
     * Native-backed proxy; each call passes nativeRef, and destroy() frees it once.
     */
    private static final class CppProxy extends AmWellChooseStateController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Zero names no native object, so it fails at construction instead of on the first
            // call.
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
        public void selectState(String id) {
            // id is forwarded as given; null or an unknown id is not rejected on the Java side.
            native_selectState(this.nativeRef, id);
        }
        private native void native_selectState(long _nativeRef, String id);

        private native void nativeDestroy(long nativeRef);
    }
}
