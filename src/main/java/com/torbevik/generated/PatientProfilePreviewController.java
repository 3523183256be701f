/*
 * Declares the actions and queries of a patient profile preview screen, along with access to the
 * platform and profile controllers. The nested CppProxy implements every abstract method by
 * passing its stored native handle to a matching native method. No behavior lives in Java beyond
 * that forwarding. destroy frees the handle at most once.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PatientProfilePreviewController {
    public abstract PlatformController platformController();
    public abstract ProfileController profileController();
    public abstract void cancel();
    public abstract void tryDelete();
    public abstract void deletePatient();
    public abstract boolean isEditFlow();
    public abstract PatientEntry getPatientEntry();

    private static final class CppProxy extends PatientProfilePreviewController
    {
        /**
         * Opaque native handle, guaranteed nonzero by the constructor and passed as the first
         * argument to every native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so no native method ever receives it. The
            // constructor is private, so no Java code outside this class can create a proxy.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);
        public void destroy()
        {
            // getAndSet returns the previous flag, so only the first caller sees false and frees
            // the native object. This holds whether that caller is an explicit destroy, finalize
            // or a second thread. Later calls do nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override protected void finalize() throws Throwable
        {
            // Releasing from the finalizer covers proxies whose owners never called destroy. The
            // atomic flag keeps the two paths from freeing the handle twice.
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController()
        {
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public ProfileController profileController()
        {
            return native_profileController(this.nativeRef);
        }
        private native ProfileController native_profileController(long _nativeRef);

        @Override
        public void cancel()
        {
            native_cancel(this.nativeRef);
        }
        private native void native_cancel(long _nativeRef);

        @Override
        public void tryDelete()
        {
            native_tryDelete(this.nativeRef);
        }
        private native void native_tryDelete(long _nativeRef);

        @Override
        public void deletePatient()
        {
            native_deletePatient(this.nativeRef);
        }
        private native void native_deletePatient(long _nativeRef);

        @Override
        public boolean isEditFlow()
        {
            return native_isEditFlow(this.nativeRef);
        }
        private native boolean native_isEditFlow(long _nativeRef);

        @Override
        public PatientEntry getPatientEntry()
        {
            return native_getPatientEntry(this.nativeRef);
        }
        private native PatientEntry native_getPatientEntry(long _nativeRef);
    }
}
