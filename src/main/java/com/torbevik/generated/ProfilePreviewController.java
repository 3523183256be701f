/*
 * Backs the profile preview with an abstract type whose private CppProxy forwards every call, with
 * its nativeRef handle, to a native object. The preview hands out two further controllers, so a
 * screen can reach the edit form through profileController and platform actions through
 * platformController. isEditFlow tells the screen which flow it is in, getUserEntry supplies the
 * data to show and cancel leaves the preview.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A controller for the profile preview.
 */
public abstract class ProfilePreviewController {
    abstract public PlatformController platformController();
    abstract public ProfileController profileController();
    abstract public void cancel();
    abstract public boolean isEditFlow();
    abstract public UserEntry getUserEntry();


    private static final class CppProxy extends ProfilePreviewController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Atomic test-and-set on destroyed: the first call frees the native object, and any
            // later call, from user code or from finalize, does nothing.
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController()
        {
            return native_platformController(nativeRef);
        }

        @Override
        public ProfileController profileController()
        {
            return native_profileController(nativeRef);
        }

        @Override
        public void cancel()
        {
            native_cancel(nativeRef);
        }

        @Override
        public boolean isEditFlow()
        {
            return native_isEditFlow(nativeRef);
        }

        @Override
        public UserEntry getUserEntry()
        {
            return native_getUserEntry(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native PlatformController native_platformController(long nativeRef);
        private native ProfileController native_profileController(long nativeRef);
        private native void native_cancel(long nativeRef);
        private native boolean native_isEditFlow(long nativeRef);
        private native UserEntry native_getUserEntry(long nativeRef);
    }
}
