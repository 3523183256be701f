/*
 * Drives a welcome state built around one organization. It exposes navigation and the
 * OrganizationEntry, offers openApp, and takes two image callbacks, onImageSuccess and
 * onImageFail. A private nested proxy forwards each call with its native handle to a matching
 * native method and keeps no Java-side state besides that handle and its destroyed flag.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WelcomeExclusiveStateController {
    public abstract NavigationController navigation();

    public abstract OrganizationEntry getOrganizationEntry();

    public abstract void openApp();

    public abstract void onImageSuccess();

    public abstract void onImageFail();

    private static final class CppProxy extends WelcomeExclusiveStateController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused at construction, so each native call below gets a non-zero
            // handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // The atomic flag lets only the first destroy, whether explicit or from finalize, free
            // the native side.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public OrganizationEntry getOrganizationEntry()
        {
            // The OrganizationEntry is built natively and returned without caching, so repeated
            // calls ask native code again.
            return native_getOrganizationEntry(this.nativeRef);
        }
        private native OrganizationEntry native_getOrganizationEntry(long _nativeRef);

        @Override
        public void openApp()
        {
            native_openApp(this.nativeRef);
        }
        private native void native_openApp(long _nativeRef);

        @Override
        public void onImageSuccess()
        {
            // onImageSuccess and onImageFail are separate calls; the proxy passes either one
            // through without any check on which was called before.
            native_onImageSuccess(this.nativeRef);
        }
        private native void native_onImageSuccess(long _nativeRef);

        @Override
        public void onImageFail()
        {
            native_onImageFail(this.nativeRef);
        }
        private native void native_onImageFail(long _nativeRef);
    }
}
