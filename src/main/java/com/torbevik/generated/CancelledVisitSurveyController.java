/*
 * Pairs a SurveyController, obtained from native code, with a confirmSkip action for a
 * cancelled-visit survey. The nested CppProxy forwards both through its nativeRef handle. It
 * refuses a zero handle and frees the native object once, on the first of destroy or finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CancelledVisitSurveyController {
    public abstract SurveyController surveyController();

    public abstract void confirmSkip();

    private static final class CppProxy extends CancelledVisitSurveyController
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
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        /**
         * Fetches the SurveyController from native code on each call; nothing is cached on the
         * Java side.
         */
        public SurveyController surveyController()
        {
            return native_surveyController(this.nativeRef);
        }
        private native SurveyController native_surveyController(long _nativeRef);

        public void confirmSkip()
        {
            native_confirmSkip(this.nativeRef);
        }
        private native void native_confirmSkip(long _nativeRef);
    }
}
