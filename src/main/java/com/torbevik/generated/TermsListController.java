/*
 * Declares a terms-list controller that exposes its PlatformController and opens a chosen term.
 * The nested proxy keeps a long handle and forwards both operations to native methods. It releases
 * the handle once through destroy, called directly or from finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TermsListController {

    public abstract PlatformController platformController();

    public abstract void openTerm(FlowModel termData);

    private static final class CppProxy extends TermsListController {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected so that both forwarding methods receive a non-zero handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet makes the release happen once even if destroy is called explicitly and
            // again during finalization.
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
        public PlatformController platformController() {
            return native_platformController(nativeRef);
        }

        @Override
        public void openTerm(FlowModel termData) {
            // The FlowModel goes to native code as given; no null or content check is done here.
            native_openTerm(nativeRef, termData);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_openTerm(long nativeRef, FlowModel termData);

        private native PlatformController native_platformController(long nativeRef);
    }
}
