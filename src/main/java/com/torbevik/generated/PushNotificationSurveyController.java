/*
 * Lets the app check for, run and discard surveys tied to push notifications, with every call
 * forwarded by the private CppProxy to a native object through its nativeRef handle. A caller can
 * ask hasPushNotificationSurvey before calling runPushNotificationSurvey, use deleteSurveyByToken
 * to drop the pending survey for one push token, and reach the questions themselves through
 * surveyController.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller for push notification surveys
 * */
public abstract class PushNotificationSurveyController {
    /**
     * Survey Controller
     * */
    abstract public SurveyController surveyController();
    /**
     * Query to check if there is a push notification survey that has not been answered yet.
     * */
    abstract public boolean hasPushNotificationSurvey();
    /**
     * Method to run survey from push notification remote message
     */
     abstract public void runPushNotificationSurvey();
    /**
     * Method to delete survey pending a given push notification token
     */
     abstract public void deleteSurveyByToken(String pushNotificationToken);

    private static final class CppProxy extends PushNotificationSurveyController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // Construction fails on a zero handle, so the proxy never holds a zero native
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // Only the caller that flips destroyed from false to true frees the native object, so
            // repeated destroy calls, or destroy followed by finalize, free it once.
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
        public boolean hasPushNotificationSurvey()
        {
            return native_hasPushNotificationSurvey(nativeRef);
        }

        @Override
        public void runPushNotificationSurvey()
        {
            native_runPushNotificationSurvey(nativeRef);
        }

        @Override
        public void deleteSurveyByToken(String pushNotificationToken)
        {
            // The token string is passed on unchanged; matching it to a survey happens in native
            // code.
            native_deleteSurveyByToken(nativeRef, pushNotificationToken);
        }

        private native void nativeDestroy(long nativeRef);
        private native SurveyController native_surveyController(long nativeRef);
        private native boolean native_hasPushNotificationSurvey(long nativeRef);
        private native void native_runPushNotificationSurvey(long nativeRef);
        private native void native_deleteSurveyByToken(long nativeRef, String pushNotificationToken);
    }
}
