/*
 * Abstract controller that supplies the platform controller and the list of patient entries to
 * update. In the nested CppProxy, both come from native methods called with the proxy's handle,
 * and the handle is freed once, through destroy or finalize.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller of the step that pushes patients to AmWell
 */
public abstract class AmWellPatientsSyncController {
    public abstract PlatformController platformController();
    public abstract ArrayList<PatientEntry> getPatientListToUpdate();

    private static final class CppProxy extends AmWellPatientsSyncController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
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
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public ArrayList<PatientEntry> getPatientListToUpdate() {
            // The list comes straight from the native method. This Java code neither caches nor
            // copies it, and an empty list passes through unchanged.
            return native_getPatientListToUpdate(this.nativeRef);
        }
        private native ArrayList<PatientEntry> native_getPatientListToUpdate(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
