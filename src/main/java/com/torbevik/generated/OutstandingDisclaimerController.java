/*
 * Declares four disclaimer operations as abstract methods and supplies one implementation,
 * CppProxy, which forwards each call to a native object identified by a long handle. The handle is
 * fixed at construction. It is released through destroy, which runs the native release at most
 * once, whether triggered explicitly or by finalization.
 */
package com.torbevik.generated;

public abstract class OutstandingDisclaimerController {
    public abstract PlatformController platformController();

    public abstract void openTerm(FlowModel disclaimer);

    public abstract void accept();

    public abstract boolean isAccepted();

    private static final class CppProxy extends OutstandingDisclaimerController {
        private final long nativeRef;

        /**
         * Guards the release: it flips to true on the first destroy call, so repeated or
         * concurrent calls, including the one from finalize, skip nativeDestroy.
         */
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused up front, so every proxy holds a non-zero handle for its
            // whole life.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController() {
            return native_platformController(this.nativeRef);
        }

        @Override
        public void openTerm(FlowModel disclaimer) {
            native_openTerm(this.nativeRef, disclaimer);
        }

        @Override
        public void accept() {
            native_accept(this.nativeRef);
        }

        @Override
        public boolean isAccepted() {
            return native_isAccepted(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native PlatformController native_platformController(long _nativeRef);
        private native void native_openTerm(long _nativeRef, FlowModel disclaimer);
        private native void native_accept(long _nativeRef);
        private native boolean native_isAccepted(long _nativeRef);
    }
}
