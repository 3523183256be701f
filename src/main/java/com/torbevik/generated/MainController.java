/*
 * Proxy for a native main controller: entry, state reset, a background-style query and a
 * service-key registration, each forwarded through JNI with the stored handle. A zero handle is
 * refused, and the native object is released once, by destroy or by the finalizer.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MainController {

    public abstract void enter();

    public abstract void resetState();

    public abstract boolean shouldShowOnlyBrandedBackground();

    public abstract void addAmWellServiceKey();

    private static final class CppProxy extends MainController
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
        public void enter()
        {
            native_enter(this.nativeRef);
        }
        private native void native_enter(long _nativeRef);

        @Override
        public void resetState()
        {
            // Only native state can be reset here; the Java proxy holds nothing but the handle and
            // the release flag.
            native_resetState(this.nativeRef);
        }
        private native void native_resetState(long _nativeRef);

        @Override
        public boolean shouldShowOnlyBrandedBackground()
        {
            // The answer comes from native code on each call and is not cached.
            return native_shouldShowOnlyBrandedBackground(this.nativeRef);
        }
        private native boolean native_shouldShowOnlyBrandedBackground(long _nativeRef);

        @Override
        public void addAmWellServiceKey()
        {
            native_addAmWellServiceKey(this.nativeRef);
        }
        private native void native_addAmWellServiceKey(long _nativeRef);
    }
}
