/*
 * Declares a controller that exposes only its navigation controller. A private proxy forwards that
 * call to native code through a nonzero handle. destroy frees the native object at most once,
 * because the atomic flag is flipped before the release. The finalizer calls destroy, so an object
 * never destroyed explicitly is still freed when collected.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AskToShowNewNoteController {

    public abstract NavigationController navigation();

    private static final class CppProxy extends AskToShowNewNoteController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);
    }
}
