/*
 * Offers one action, entering the registration flow, which the private CppProxy forwards to native
 * code with its nativeRef handle; the proxy frees that native object once, on destroy or
 * finalization.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RegistrationController {
    /**
     * Request to enter the registration flow
     */
    abstract public void enter();

    private static final class CppProxy extends RegistrationController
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
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            // destroy runs before the superclass finalizer; the atomic flag turns it into a no-op
            // if destroy was already called explicitly.
            super.finalize();
        }

        @Override
        public void enter()
        {
            native_enter(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_enter(long nativeRef);
    }
}
