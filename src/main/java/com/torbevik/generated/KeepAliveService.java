/*
 * Single-callback proxy: onEvent forwards to a native object through its stored handle, and the
 * handle is released at most once, by destroy or, failing that, by the finalizer.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class KeepAliveService {

    public abstract void onEvent();

    private static final class CppProxy extends KeepAliveService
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
        public void onEvent()
        {
            // No arguments or results cross the boundary; only the handle tells native code which
            // object receives the event.
            native_onEvent(this.nativeRef);
        }
        private native void native_onEvent(long _nativeRef);
    }
}
