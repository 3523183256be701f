/*
 * Lets Java ask native code to retry and reach the NavigationController it provides. The nested
 * CppProxy forwards both calls with its nativeRef handle and frees the native object once.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CheckIfPhoneCallRunningController {
    public abstract NavigationController navigation();

    public abstract void retry();

    private static final class CppProxy extends CheckIfPhoneCallRunningController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the first caller of destroy sees false from getAndSet and reaches
            // nativeDestroy; finalize uses the same path, so the object is released once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        /**
         * retry takes no arguments and returns nothing.
         */
        public void retry()
        {
            native_retry(this.nativeRef);
        }
        private native void native_retry(long _nativeRef);
    }
}
