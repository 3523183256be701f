/*
 * Serves a welcome screen. It hands out the NavigationController, starts one of two registration
 * flows, and reports whether an organization is present. The private nested proxy forwards every
 * call, with its native handle, to native code, and frees that handle at most once, through
 * destroy or finalization.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WelcomeController {
    public abstract NavigationController navigation();

    public abstract void registrationFlow();

    public abstract void registrationByCountryFlow();

    public abstract boolean hasOrganization();

    private static final class CppProxy extends WelcomeController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle fails here at once, not later on the first forwarded call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy() {
            // getAndSet makes the release one-shot, so calling destroy twice or racing with
            // finalize frees the native side only once.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            // The NavigationController is fetched from native code on every call, because the
            // proxy does not cache it.
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public void registrationFlow()
        {
            native_registrationFlow(this.nativeRef);
        }
        private native void native_registrationFlow(long _nativeRef);

        @Override
        public void registrationByCountryFlow()
        {
            native_registrationByCountryFlow(this.nativeRef);
        }
        private native void native_registrationByCountryFlow(long _nativeRef);

        @Override
        public boolean hasOrganization()
        {
            return native_hasOrganization(this.nativeRef);
        }
        private native boolean native_hasOrganization(long _nativeRef);
    }
}
