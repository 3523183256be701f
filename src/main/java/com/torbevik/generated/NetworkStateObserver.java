/*
 * Defines the callback for network changes, a connected flag plus a connection type string, and a
 * proxy that forwards it to a native object. The proxy frees its native object at most once, on
 * destroy or at garbage collection.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface that provides to the app the Network state changes.
 */
public abstract class NetworkStateObserver {
    public abstract void onNetworkStateChanged(boolean connected, String connectionType);

    private static final class CppProxy extends NetworkStateObserver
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
            // getAndSet returns the old flag, so the first destroy sees false and frees the native
            // object, while a later one, say from finalize, sees true and skips it.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void onNetworkStateChanged(boolean connected, String connectionType)
        {
            native_onNetworkStateChanged(this.nativeRef, connected, connectionType);
        }
        private native void native_onNetworkStateChanged(long _nativeRef, boolean connected, String connectionType);

        private native void nativeDestroy(long nativeRef);
    }
}
