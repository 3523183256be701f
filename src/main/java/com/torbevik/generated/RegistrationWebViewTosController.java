/*
 * Supplies the registration terms-of-service web view: getUrl gives the page to load and
 * getConditionRegex a condition pattern, both read from native code through the private CppProxy's
 * nativeRef handle, while navigation moves the flow on.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RegistrationWebViewTosController {
    abstract public NavigationController navigation();

    abstract public String getUrl();

    abstract public String getConditionRegex();

    private static final class CppProxy extends RegistrationWebViewTosController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle up front, before any native call can use it.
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
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            return native_navigation(nativeRef);
        }

        @Override
        public String getUrl()
        {
            return native_getUrl(nativeRef);
        }

        @Override
        public String getConditionRegex()
        {
            // The pattern is returned as a plain String; compiling and matching it is left to the
            // caller.
            return native_getConditionRegex(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native NavigationController native_navigation(long nativeRef);
        private native String native_getUrl(long nativeRef);
        private native String native_getConditionRegex(long nativeRef);
    }
}
