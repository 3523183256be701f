/*
 * Declares the requests a caller can make of an external-exams controller: get its navigation
 * controller, select an exam by URL, return to the exams home view, store or read exam data, and
 * upload medical documents. The nested proxy holds a handle to a native object and passes each
 * call, with that handle, to a matching native method. The proxy keeps no exam state of its own.
 * The native object is released once, either by an explicit destroy call or when the garbage
 * collector finalizes the proxy.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ExternalExamsController {

    public abstract NavigationController navigation();
    public abstract void selectExternalExamByUrl(String url);
    public abstract void backToExternalExamsHome();
    public abstract void setExternalExamData(ExternalExamData data);
    public abstract ExternalExamData getExternalExamData();
    public abstract boolean uploadMedicalDocuments();

    private static final class CppProxy extends ExternalExamsController
    {
        private final long nativeRef;
        /**
         * Set the first time destroy runs. Because getAndSet flips it atomically, the native
         * release happens at most once, even if destroy is called from several threads or called
         * again by finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so every forwarded call receives a non-zero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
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
        public void selectExternalExamByUrl(String url)
        {
            native_selectExternalExamByUrl(this.nativeRef, url);
        }
        private native void native_selectExternalExamByUrl(long _nativeRef, String url);

        @Override
        public void backToExternalExamsHome()
        {
            native_backToExternalExamsHome(this.nativeRef);
        }
        private native void native_backToExternalExamsHome(long _nativeRef);

        @Override
        public void setExternalExamData(ExternalExamData data)
        {
            native_setExternalExamData(this.nativeRef, data);
        }
        private native void native_setExternalExamData(long _nativeRef, ExternalExamData data);

        @Override
        public ExternalExamData getExternalExamData()
        {
            return native_getExternalExamData(this.nativeRef);
        }
        private native ExternalExamData native_getExternalExamData(long _nativeRef);

        @Override
        public boolean uploadMedicalDocuments()
        {
            return native_uploadMedicalDocuments(this.nativeRef);
        }
        private native boolean native_uploadMedicalDocuments(long _nativeRef);
    }
}
