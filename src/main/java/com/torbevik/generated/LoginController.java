/*
 * Login and account-entry contract whose proxy forwards each call through JNI to a native
 * controller named by a stored handle. Four calls produce a result: login, silent login, password
 * reset and registration-code validation. Each takes a ResultListener and returns void, so the
 * caller gets either a value or a NativeError through that listener. The other calls are one-way
 * commands, apart from the canLogin query. The proxy rejects a zero handle, and destroy frees the
 * native object once, with the finalizer as the fallback.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoginController {

    public abstract void enter(boolean shouldPlayTutorial);

    public abstract void login(String userName, String password, ResultListener<OrganizationAndLanguages, NativeError> responseHandler);

    public abstract void tryToSilentLogin(ResultListener<OrganizationAndLanguages, NativeError> responseHandler);

    public abstract void continueLogin(String userName, String password);

    public abstract void tryLogout();

    public abstract void logout();

    public abstract void handleInvalidSession();

    public abstract void showTermsAndConditions();

    public abstract void showPrivacyPolicy();

    public abstract void showUserManual();

    public abstract void playWelcomeTutorial();

    public abstract void playRegistrationTutorial();

    public abstract void resetPassword(String userName, ResultListener<Integer, NativeError> responseHandler);

    public abstract void validateRegistrationCode(String enteredCode, ResultListener<OrganizationEntry, NativeError> responseHandler);

    public abstract void onConnectionChanged(boolean isTurnedOn);

    public abstract boolean canLogin();

    /**
     * Nothing in Java calls the private constructor; each override is a one-line pass-through that
     * adds the handle.
     */
    private static final class CppProxy extends LoginController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the native controller; logout and tryLogout are different: they forward session
         * commands and do not touch the release flag or the handle.
         */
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
        public void enter(boolean shouldPlayTutorial)
        {
            native_enter(this.nativeRef, shouldPlayTutorial);
        }
        private native void native_enter(long _nativeRef, boolean shouldPlayTutorial);

        @Override
        public void login(String userName, String password, ResultListener<OrganizationAndLanguages, NativeError> responseHandler)
        {
            // userName and password go straight to native code; the method returns void, so
            // success, with OrganizationAndLanguages, or a NativeError can only be learned through
            // responseHandler.
            native_login(this.nativeRef, userName, password, responseHandler);
        }
        private native void native_login(long _nativeRef, String userName, String password, ResultListener<OrganizationAndLanguages, NativeError> responseHandler);

        @Override
        public void tryToSilentLogin(ResultListener<OrganizationAndLanguages, NativeError> responseHandler)
        {
            // Uses the same listener type as login, so one handler can serve both the silent and
            // the explicit path.
            native_tryToSilentLogin(this.nativeRef, responseHandler);
        }
        private native void native_tryToSilentLogin(long _nativeRef, ResultListener<OrganizationAndLanguages, NativeError> responseHandler);

        @Override
        public void continueLogin(String userName, String password)
        {
            // Takes no listener and returns nothing, so the Java caller gets no direct result from
            // this call.
            native_continueLogin(this.nativeRef, userName, password);
        }
        private native void native_continueLogin(long _nativeRef, String userName, String password);

        @Override
        public void tryLogout()
        {
            native_tryLogout(this.nativeRef);
        }
        private native void native_tryLogout(long _nativeRef);

        @Override
        public void logout()
        {
            native_logout(this.nativeRef);
        }
        private native void native_logout(long _nativeRef);

        @Override
        public void handleInvalidSession()
        {
            native_handleInvalidSession(this.nativeRef);
        }
        private native void native_handleInvalidSession(long _nativeRef);

        @Override
        public void showTermsAndConditions()
        {
            native_showTermsAndConditions(this.nativeRef);
        }
        private native void native_showTermsAndConditions(long _nativeRef);

        @Override
        public void showPrivacyPolicy()
        {
            native_showPrivacyPolicy(this.nativeRef);
        }
        private native void native_showPrivacyPolicy(long _nativeRef);

        @Override
        public void showUserManual()
        {
            native_showUserManual(this.nativeRef);
        }
        private native void native_showUserManual(long _nativeRef);

        @Override
        public void playWelcomeTutorial()
        {
            native_playWelcomeTutorial(this.nativeRef);
        }
        private native void native_playWelcomeTutorial(long _nativeRef);

        @Override
        public void playRegistrationTutorial()
        {
            native_playRegistrationTutorial(this.nativeRef);
        }
        private native void native_playRegistrationTutorial(long _nativeRef);

        @Override
        public void resetPassword(String userName, ResultListener<Integer, NativeError> responseHandler)
        {
            // The success value is an Integer, boxed because generic type arguments cannot be int;
            // native code decides what it holds.
            native_resetPassword(this.nativeRef, userName, responseHandler);
        }
        private native void native_resetPassword(long _nativeRef, String userName, ResultListener<Integer, NativeError> responseHandler);

        @Override
        public void validateRegistrationCode(String enteredCode, ResultListener<OrganizationEntry, NativeError> responseHandler)
        {
            // Success delivers an OrganizationEntry for the entered code; failure delivers a
            // NativeError, whose type and message id describe the cause.
            native_validateRegistrationCode(this.nativeRef, enteredCode, responseHandler);
        }
        private native void native_validateRegistrationCode(long _nativeRef, String enteredCode, ResultListener<OrganizationEntry, NativeError> responseHandler);

        @Override
        public void onConnectionChanged(boolean isTurnedOn)
        {
            // The connectivity flag is passed through unchanged; the proxy keeps no record of it.
            native_onConnectionChanged(this.nativeRef, isTurnedOn);
        }
        private native void native_onConnectionChanged(long _nativeRef, boolean isTurnedOn);

        @Override
        public boolean canLogin()
        {
            // Read from native code on every call with no caching, so two calls can return
            // different answers.
            return native_canLogin(this.nativeRef);
        }
        private native boolean native_canLogin(long _nativeRef);
    }
}
