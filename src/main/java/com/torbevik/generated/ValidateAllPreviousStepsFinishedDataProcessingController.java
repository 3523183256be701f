/*
 * Exposes to Java a controller whose five operations run in native code: a navigation lookup and
 * four user choices about waiting, continuing, retrying an upload, or continuing without it.
 * CppProxy wraps a non-zero native handle and forwards each call with it. The four choice methods
 * return nothing, so their effects do not appear in any return value. destroy releases the handle
 * at most once, guarded by an atomic flag, and finalize calls it too.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ValidateAllPreviousStepsFinishedDataProcessingController {
    
    public abstract NavigationController navigation();

    public abstract void keepWaitingSelected();

    public abstract void continueSelected();

    public abstract void retryUploadGeneralImpression();

    public abstract void continueWithoutGeneralImpression();

    private static final class CppProxy extends ValidateAllPreviousStepsFinishedDataProcessingController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so forwarded calls never receive 0.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // Only the call that flips the flag from false to true invokes nativeDestroy; a
            // repeated call, or finalize after an explicit destroy, does nothing.
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }

        @Override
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
        public void keepWaitingSelected()
        {
            native_keepWaitingSelected(this.nativeRef);
        }
        private native void native_keepWaitingSelected(long _nativeRef);

        @Override
        public void continueSelected()
        {
            native_continueSelected(this.nativeRef);
        }
        private native void native_continueSelected(long _nativeRef);

        @Override
        public void retryUploadGeneralImpression()
        {
            native_retryUploadGeneralImpression(this.nativeRef);
        }
        private native void native_retryUploadGeneralImpression(long _nativeRef);

        @Override
        public void continueWithoutGeneralImpression()
        {
            native_continueWithoutGeneralImpression(this.nativeRef);
        }
        private native void native_continueWithoutGeneralImpression(long _nativeRef);
    }
}
