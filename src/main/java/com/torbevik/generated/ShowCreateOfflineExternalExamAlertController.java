/*
 * Declares three operations and implements them with a private proxy that passes its nonzero
 * native handle to matching native methods. The handle is freed at most once, through destroy or
 * finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Concrete relay; its constructor is private and nothing here calls it.
 */
public abstract class ShowCreateOfflineExternalExamAlertController {
    private static final class CppProxy extends ShowCreateOfflineExternalExamAlertController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so every later native call receives a nonzero value.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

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
        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public void goToQrParingScreen()
        {
            // Both actions take no arguments and return nothing, so the proxy only relays the
            // call; their effect is visible only outside this class.
            native_goToQrParingScreen(this.nativeRef);
        }
        private native void native_goToQrParingScreen(long _nativeRef);

        @Override
        public void externalOnlyOfflineExam()
        {
            native_externalOnlyOfflineExam(this.nativeRef);
        }
        private native void native_externalOnlyOfflineExam(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }

    public abstract NavigationController navigation();

    public abstract void goToQrParingScreen();

    public abstract void externalOnlyOfflineExam();
}
