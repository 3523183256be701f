/*
 * Declares a controller that offers navigation, a video file path and a list of general impression
 * instructions, and implements it with a private proxy over a native object. Each getter forwards
 * the stored handle to a matching native method and returns whatever that method builds. The
 * handle must be non-zero when the proxy is constructed, and destroy frees the native object once,
 * whether it is called directly or from the finalizer.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ReviewAndUploadVideoController {
    public abstract NavigationController navigation();
    public abstract java.lang.String getVideoPath();
    public abstract ArrayList<GeneralImpressionInstruction> getGeneralImpressionInstructions();
    private static final class CppProxy extends ReviewAndUploadVideoController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The previous value decides the release: it is false on the first call only, so
            // repeated calls skip nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) this.nativeDestroy(this.nativeRef);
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
        public java.lang.String getVideoPath()
        {
            return native_getVideoPath(this.nativeRef);
        }
        private native java.lang.String native_getVideoPath(long _nativeRef);

        @Override
        public ArrayList<GeneralImpressionInstruction> getGeneralImpressionInstructions()
        {
            return native_getGeneralImpressionInstructions(this.nativeRef);
        }
        private native ArrayList<GeneralImpressionInstruction> native_getGeneralImpressionInstructions(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
