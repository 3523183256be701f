/*
 * Abstract controller for the insurance subscription code step. It exposes the platform
 * controller, the selected patient's telehealth id and an action that skips relationship
 * selection. CppProxy turns each call into a native call keyed by its handle and keeps no
 * Java-side state beyond that handle and the destroyed flag.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage the insurance subscription code screen as a part of AmWell integration
 */
public abstract class AmWellInsertSubscriptionCodeController {
    public abstract PlatformController platformController();
    public abstract String getSelectedPatientTelehealthId();
    public abstract void skipRelationshipSelection();

    private static final class CppProxy extends AmWellInsertSubscriptionCodeController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The previous flag value decides who frees the handle: the first caller gets false
            // and calls nativeDestroy, and every later caller gets true and does nothing.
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
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public String getSelectedPatientTelehealthId() {
            return native_getSelectedPatientTelehealthId(this.nativeRef);
        }
        private native String native_getSelectedPatientTelehealthId(long _nativeRef);

        @Override
        public void skipRelationshipSelection() {
            // Forwards the handle only, and no result is reported back to the caller.
            native_skipRelationshipSelection(this.nativeRef);
        }
        private native void native_skipRelationshipSelection(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
