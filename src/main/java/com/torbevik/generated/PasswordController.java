/*
 * Declares two password operations that report their outcome through a ResultListener rather than
 * a return value. CppProxy implements them by passing the stored native handle and every argument
 * unchanged to matching native methods. The proxy checks for a non-zero handle at construction,
 * and an atomic flag guards nativeDestroy so it runs at most once.
 */
package com.torbevik.generated;

public abstract class PasswordController {
    /**
     * Both methods return void, and the listener is typed with Integer and NativeError. Callers
     * must act on what the listener receives, not on the call returning.
     */
    public abstract void changePassword(String oldPassword, String newPassword, String confirmPassword, boolean forceInvalidate, ResultListener<Integer, NativeError> listener);

    /**
     * Here the listener is typed with Boolean and String. The user entry and the common-password
     * flag are passed through exactly as given.
     */
    public abstract void validatePassword(String password, UserEntry userEntry, boolean checkCommonPassword, ResultListener<Boolean, String> listener);

    private static final class CppProxy extends PasswordController {
        private final long nativeRef;

        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void changePassword(String oldPassword, String newPassword, String confirmPassword, boolean forceInvalidate, ResultListener<Integer, NativeError> listener) {
            native_changePassword(this.nativeRef, oldPassword, newPassword, confirmPassword, forceInvalidate, listener);
        }

        @Override
        public void validatePassword(String password, UserEntry userEntry, boolean checkCommonPassword, ResultListener<Boolean, String> listener) {
            native_validatePassword(this.nativeRef, password, userEntry, checkCommonPassword, listener);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_changePassword(long _nativeRef, String oldPassword, String newPassword, String confirmPassword, boolean forceInvalidate, ResultListener<Integer, NativeError> listener);
        private native void native_validatePassword(long _nativeRef, String password, UserEntry userEntry, boolean checkCommonPassword, ResultListener<Boolean, String> listener);
    }
}
