/*
 * Declares a controller contract that supplies a platform controller, a list of permission names
 * and a flag saying whether they are required. A private proxy implements it by forwarding every
 * call to a native object. The proxy keeps the native handle for its lifetime and passes it as the
 * first argument of each native method.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RequestPermissionsPlatformController {
    public abstract PlatformController platformController();
    public abstract ArrayList<java.lang.String> getPermissions();
    public abstract boolean isRequired();
    private static final class CppProxy extends RequestPermissionsPlatformController
    {
        private final long nativeRef;
        /**
         * Set by the first destroy call, so the native release runs once even when an explicit
         * destroy and the finalizer overlap.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused before it is stored.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }
        @Override
        public PlatformController platformController()
        {
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public ArrayList<java.lang.String> getPermissions()
        {
            return native_getPermissions(this.nativeRef);
        }
        private native ArrayList<java.lang.String> native_getPermissions(long _nativeRef);

        @Override
        public boolean isRequired()
        {
            return native_isRequired(this.nativeRef);
        }
        private native boolean native_isRequired(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
