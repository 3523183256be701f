/*
 * Provides the list of AmWellExamIntegrationData the app must convert to AmWell exams, and a
 * PlatformController, through an abstract class whose private subclass forwards both calls to
 * native methods with its stored native handle. The subclass owns the handle and frees it once via
 * destroy or finalization.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage the process of converting exams that are added in amwell.
 */
public abstract class AmWellExamConverterController {
    /**
     * Returns the list of AmWellExamIntegrationData which app needs to convert to AMWELL exams
     */
    public abstract ArrayList<AmWellExamIntegrationData> getAmwellExamIntegrationData();

    /**
     * Returns the instance of platform controller
     */
    public abstract PlatformController platformController();

    private static final class CppProxy extends AmWellExamConverterController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The nonzero check makes a missing native object fail at once with a RuntimeException
         * rather than on a later call.
         */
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
        public ArrayList<AmWellExamIntegrationData> getAmwellExamIntegrationData() {
            // The native method builds the list on every call and nothing is cached here, so two
            // calls may return different ArrayList instances.
            return native_getAmwellExamIntegrationData(this.nativeRef);
        }
        private native ArrayList<AmWellExamIntegrationData> native_getAmwellExamIntegrationData(long _nativeRef);

        @Override
        public PlatformController platformController() {
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
