/*
 * Proxy for a native step-navigation object with skip, back, next, discard and a back-button
 * query; several controllers in this package return one from navigation(). Every call passes the
 * stored handle through JNI, a zero handle is refused, and destroy frees the native object once,
 * with the finalizer as the fallback.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NavigationController {

    public abstract void skip();

    public abstract void back();

    public abstract void next();

    public abstract void discard();

    public abstract boolean shouldEnableBackButton();

    private static final class CppProxy extends NavigationController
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
        public void skip()
        {
            native_skip(this.nativeRef);
        }
        private native void native_skip(long _nativeRef);

        @Override
        public void back()
        {
            // The proxy does not check shouldEnableBackButton before forwarding, so any guard is
            // left to the caller or to native code.
            native_back(this.nativeRef);
        }
        private native void native_back(long _nativeRef);

        @Override
        public void next()
        {
            native_next(this.nativeRef);
        }
        private native void native_next(long _nativeRef);

        @Override
        public void discard()
        {
            native_discard(this.nativeRef);
        }
        private native void native_discard(long _nativeRef);

        @Override
        public boolean shouldEnableBackButton()
        {
            // Evaluated by native code on each call, so the answer can change as the flow moves
            // on.
            return native_shouldEnableBackButton(this.nativeRef);
        }
        private native boolean native_shouldEnableBackButton(long _nativeRef);
    }
}
