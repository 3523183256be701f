/*
 * Abstract contract for an online visit creation screen that hands out a navigation controller and
 * starts provider selection. A private proxy implements it by forwarding both calls over its
 * stored native handle.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CreateOnlineVisitController {
    public abstract NavigationController navigation();

    public abstract void chooseProvider();

    private static final class CppProxy extends CreateOnlineVisitController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * Only the first call, even among concurrent ones, frees the native side; later calls find
         * the flag already set and return.
         */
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
            // Returns whatever native code yields; nothing is cached, so each call crosses the JNI
            // boundary.
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public void chooseProvider()
        {
            native_chooseProvider(this.nativeRef);
        }
        private native void native_chooseProvider(long _nativeRef);
    }
}
