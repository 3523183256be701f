/*
 * Declares a controller for choosing a password. It reports edit and confirm modes, a user entry
 * and an analytics category, and lets callers read and write a password and its confirmation. A
 * private proxy implements every method by passing its stored native handle, plus any argument, to
 * a matching native method, so the proxy keeps no Java copy of either password value. The proxy
 * refuses a zero handle and frees the native object once through destroy, which the finalizer also
 * reaches.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SelectPasswordController {
    public abstract NavigationController navigation();
    public abstract boolean isEditableMode();
    public abstract boolean isConfirmMode();
    public abstract UserEntry getUserEntry();
    public abstract java.lang.String getPassword();
    public abstract void setPassword(java.lang.String password);
    public abstract java.lang.String getConfirmPassword();
    public abstract void setConfirmPassword(java.lang.String confirmPassword);
    public abstract java.lang.String getAnalyticsCategory();
    private static final class CppProxy extends SelectPasswordController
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
            // Only the call that sees false here frees the native object; later calls and the
            // finalizer do nothing.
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
        public boolean isEditableMode()
        {
            return native_isEditableMode(this.nativeRef);
        }
        private native boolean native_isEditableMode(long _nativeRef);

        @Override
        public boolean isConfirmMode()
        {
            return native_isConfirmMode(this.nativeRef);
        }
        private native boolean native_isConfirmMode(long _nativeRef);

        @Override
        public UserEntry getUserEntry()
        {
            return native_getUserEntry(this.nativeRef);
        }
        private native UserEntry native_getUserEntry(long _nativeRef);

        @Override
        public java.lang.String getPassword()
        {
            return native_getPassword(this.nativeRef);
        }
        private native java.lang.String native_getPassword(long _nativeRef);

        @Override
        public void setPassword(java.lang.String password)
        {
            // The string goes to native code with no check in Java, so a null or empty value is
            // passed through unchanged.
            native_setPassword(this.nativeRef, password);
        }
        private native void native_setPassword(long _nativeRef, java.lang.String password);

        @Override
        public java.lang.String getConfirmPassword()
        {
            // Reads the confirmation from native code on every call, so two reads can differ if
            // setConfirmPassword runs in between.
            return native_getConfirmPassword(this.nativeRef);
        }
        private native java.lang.String native_getConfirmPassword(long _nativeRef);

        @Override
        public void setConfirmPassword(java.lang.String confirmPassword)
        {
            native_setConfirmPassword(this.nativeRef, confirmPassword);
        }
        private native void native_setConfirmPassword(long _nativeRef, java.lang.String confirmPassword);

        @Override
        public java.lang.String getAnalyticsCategory()
        {
            return native_getAnalyticsCategory(this.nativeRef);
        }
        private native java.lang.String native_getAnalyticsCategory(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
