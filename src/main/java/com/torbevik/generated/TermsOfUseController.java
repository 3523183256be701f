/*
 * Declares a terms-of-use controller that gives access to navigation, an analytics category string
 * and a boolean feature flag. The nested proxy holds a long handle and forwards all three getters
 * to native methods. It releases the handle once through destroy, which is called directly or from
 * finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TermsOfUseController {

    abstract public NavigationController navigation();

    abstract public String getAnalyticsCategory();

    abstract public boolean enableAmWell();

    private static final class CppProxy extends TermsOfUseController {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Construction fails on a zero handle, so the getters below never pass zero to native
            // code.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The flag is switched atomically, so concurrent or repeated destroy calls release the
            // native object only once.
            if (!destroyed.getAndSet(true)) {
                nativeDestroy(nativeRef);
            }
        }

        @Override
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation() {
            return native_navigation(nativeRef);
        }

        @Override
        public String getAnalyticsCategory() {
            return native_getAnalyticsCategory(nativeRef);
        }

        @Override
        public boolean enableAmWell() {
            return native_enableAmWell(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native boolean native_enableAmWell(long nativeRef);

        private native String native_getAnalyticsCategory(long nativeRef);

        private native NavigationController native_navigation(long nativeRef);
    }
}
