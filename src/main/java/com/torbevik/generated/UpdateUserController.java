/*
 * Declares an update-user controller with a single event, a click on OK after a failed update. The
 * nested proxy forwards that event to native code using a stored long handle. It releases the
 * handle once through destroy, called directly or from finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UpdateUserController {


    public UpdateUserController(){}

    /*          Events          */

    abstract public void onUpdateFailedOkClick();

    private static final class CppProxy extends UpdateUserController {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // Construction stops on a zero handle, so the later event forward always has a
            // non-zero one.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The atomic flag keeps nativeDestroy to a single run across explicit and finalizer
            // calls.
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
        public void onUpdateFailedOkClick() {
            native_onUpdateFailedOkClick(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_onUpdateFailedOkClick(long nativeRef);
    }
}
