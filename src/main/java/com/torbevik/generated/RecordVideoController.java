/*
 * Serves a video recording screen through an abstract type whose private CppProxy forwards each
 * call with its nativeRef handle to native code. The screen reads the general impression
 * instructions to show, reports the file path of the recorded video with setVideoPath and moves on
 * through navigation.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RecordVideoController {

    abstract public NavigationController navigation();

    abstract public void setVideoPath(String path);

    abstract public ArrayList<GeneralImpressionInstruction> getGeneralImpressionInstructions();

    private static final class CppProxy extends RecordVideoController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so no native call is made without an object behind it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            return native_navigation(nativeRef);
        }

        @Override
        public void setVideoPath(String path)
        {
            native_setVideoPath(nativeRef, path);
        }

        @Override
        public ArrayList<GeneralImpressionInstruction> getGeneralImpressionInstructions()
        {
            // The list comes straight from native code; nothing is cached here, so each call goes
            // back to native code.
            return native_getGeneralImpressionInstructions(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native NavigationController native_navigation(long nativeRef);
        private native void native_setVideoPath(long nativeRef, String path);
        private native ArrayList<GeneralImpressionInstruction> native_getGeneralImpressionInstructions(long nativeRef);
    }
}
