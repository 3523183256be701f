/*
 * Declares a symptoms survey controller that exposes an inner SurveyController and a skip
 * confirmation. The nested proxy forwards both calls to native methods using a long handle it
 * stores. It releases that handle once through destroy, which is called directly or from finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SymptomsSurveyController {

    abstract public SurveyController surveyController();

    abstract public void confirmSkip();

    private static final class CppProxy extends SymptomsSurveyController {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef) {
            // A zero handle is rejected here, so every later forwarding call has a non-zero
            // handle.
            if (nativeRef == 0L) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The atomic flag lets destroy be called many times, including by finalize, while
            // nativeDestroy runs only on the first call.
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
        public SurveyController surveyController() {
            return native_surveyController(nativeRef);
        }

        @Override
        public void confirmSkip() {
            native_confirmSkip(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);

        private native void native_confirmSkip(long nativeRef);

        private native SurveyController native_surveyController(long nativeRef);
    }
}
