/*
 * Declares the state of a phone number entry screen: editable and confirm modes, whether erasing
 * is allowed, and the phone and country code strings with their getters and setters, plus a
 * navigation controller. The nested CppProxy holds a native handle and forwards every call to
 * native code. It keeps no Java copy of the phone or the code. destroy frees the handle at most
 * once.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PhoneNumberController {
    public abstract NavigationController navigation();
    public abstract boolean isEditableMode();
    public abstract boolean isConfirmMode();
    public abstract boolean canErase();
    public abstract String getPhone();
    public abstract void setPhone(String phone);
    public abstract String getCountryCode();
    public abstract void setCountryCode(String code);

    private static final class CppProxy extends PhoneNumberController
    {
        /**
         * Native handle, nonzero by construction and passed first to every forwarded call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle throws here, so a proxy never holds one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);
        public void destroy()
        {
            // getAndSet returns the earlier flag, so only the first call frees the native object,
            // whether it comes directly or through finalize.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override protected void finalize() throws Throwable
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
        public boolean canErase()
        {
            return native_canErase(this.nativeRef);
        }
        private native boolean native_canErase(long _nativeRef);

        @Override
        public String getPhone()
        {
            return native_getPhone(this.nativeRef);
        }
        private native String native_getPhone(long _nativeRef);

        @Override
        public void setPhone(String phone)
        {
            // The phone string is passed as given, with no formatting, trimming or null check in
            // Java. getPhone later returns whatever native code reports.
            native_setPhone(this.nativeRef, phone);
        }
        private native void native_setPhone(long _nativeRef, String phone);

        @Override
        public String getCountryCode()
        {
            return native_getCountryCode(this.nativeRef);
        }
        private native String native_getCountryCode(long _nativeRef);

        @Override
        public void setCountryCode(String code)
        {
            // The country code is set apart from the phone number, so the proxy allows the two to
            // be updated in either order.
            native_setCountryCode(this.nativeRef, code);
        }
        private native void native_setCountryCode(long _nativeRef, String code);
    }
}
