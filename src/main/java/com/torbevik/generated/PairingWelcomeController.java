/*
 * Declares five operations: a query returning a navigation controller, a query returning a string,
 * and three void actions. CppProxy backs them by passing each call, with its stored native handle,
 * to a matching native method. The proxy requires a non-zero handle and performs the native
 * release at most once, through destroy or finalize.
 */
package com.torbevik.generated;

public abstract class PairingWelcomeController {
    public abstract NavigationController navigation();

    public abstract String getDeviceOwnership();

    public abstract void goToQrParingScreen();

    public abstract void pairLater();

    public abstract void dontHaveDevice();

    private static final class CppProxy extends PairingWelcomeController {
        private final long nativeRef;

        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet returns the previous value, so only the caller that sees false performs the
         * release. A second call sees true and does nothing.
         */
        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Runs when the garbage collector finalizes the proxy, releasing the native side if
         * destroy was never called explicitly. The atomic flag keeps this from releasing twice.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation() {
            return native_navigation(this.nativeRef);
        }

        /**
         * Returns whatever string the native side produces for this handle; this class adds no
         * default or null handling.
         */
        @Override
        public String getDeviceOwnership() {
            return native_getDeviceOwnership(this.nativeRef);
        }

        @Override
        public void goToQrParingScreen() {
            native_goToQrParingScreen(this.nativeRef);
        }

        @Override
        public void pairLater() {
            native_pairLater(this.nativeRef);
        }

        @Override
        public void dontHaveDevice() {
            native_dontHaveDevice(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native NavigationController native_navigation(long _nativeRef);
        private native String native_getDeviceOwnership(long _nativeRef);
        private native void native_goToQrParingScreen(long _nativeRef);
        private native void native_pairLater(long _nativeRef);
        private native void native_dontHaveDevice(long _nativeRef);
    }
}
