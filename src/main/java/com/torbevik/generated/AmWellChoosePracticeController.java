package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller used to manage the process of selecting a practise as a part of AmWell integration
 */
public abstract class AmWellChoosePracticeController {
    /**
     * Set url for discard button click
     */
    public abstract void setDiscardUrl();

    /**
     * Return new instance of platform controller
     */
    public abstract PlatformController platformController();

    /**
     * Set the number of available wait rooms to be displayed
     */
    public abstract void setPracticesCount(int practicesCount);

    /**
     * Native-backed proxy; the constructor rejects a zero handle and destroy() frees it at most
     * once.
     */
    private static final class CppProxy extends AmWellChoosePracticeController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // getAndSet returns the previous flag, so only the first caller reaches nativeDestroy.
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
        public void setDiscardUrl() {
            // No URL is passed from Java; the call carries only the handle.
            native_setDiscardUrl(this.nativeRef);
        }
        private native void native_setDiscardUrl(long _nativeRef);

        @Override
        public void setPracticesCount(int practicesCount) {
            // practicesCount is forwarded unchecked; zero or negative values are not rejected
            // here.
            native_setPracticesCount(this.nativeRef, practicesCount);
        }
        private native void native_setPracticesCount(long _nativeRef, int practicesCount);

        private native void nativeDestroy(long nativeRef);
    }
}
