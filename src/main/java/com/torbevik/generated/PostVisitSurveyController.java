/*
 * Exposes the post-visit survey screen as an abstract type whose private CppProxy holds a native
 * handle and forwards each call to a matching native method. Callers reach the survey questions
 * through surveyController and skip the survey with confirmSkip. The proxy frees its native object
 * once, through destroy or when the object is finalized.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller for after visits surveys screen
 * */
public abstract class PostVisitSurveyController {
    /**
     * Survey Controller
     * */
    abstract public SurveyController surveyController();
    /**
     * Method triggered when skip should take place
     * */
    abstract public void confirmSkip();

    private static final class CppProxy extends PostVisitSurveyController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet flips the flag and returns its old value in one atomic step, so
            // nativeDestroy runs at most once even if destroy and finalize race.
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public SurveyController surveyController()
        {
            return native_surveyController(nativeRef);
        }

        @Override
        public void confirmSkip()
        {
            native_confirmSkip(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native SurveyController native_surveyController(long nativeRef);
        private native void native_confirmSkip(long nativeRef);
    }
}
