/*
 * Abstract contract for handling a deep link URL, and for asking first whether a given URL can be
 * handled before the API is initialized. A private proxy sends both calls through to native code
 * with its stored handle.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DeepLinkHandler {
    public abstract void handleDeepLink(String url);

    public abstract boolean canHandleDeepLinkWithoutApiInitialized(String url);

    private static final class CppProxy extends DeepLinkHandler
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
            // The atomic swap means only one caller ever reaches nativeDestroy, whichever thread
            // gets there first.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void handleDeepLink(String url)
        {
            native_handleDeepLink(this.nativeRef, url);
        }
        private native void native_handleDeepLink(long _nativeRef, String url);

        @Override
        public boolean canHandleDeepLinkWithoutApiInitialized(String url)
        {
            // The boolean answer comes straight from native code; callers can use it to decide
            // whether handleDeepLink may run before initialization.
            return native_canHandleDeepLinkWithoutApiInitialized(this.nativeRef, url);
        }
        private native boolean native_canHandleDeepLinkWithoutApiInitialized(long _nativeRef, String url);
    }
}
