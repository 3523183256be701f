/*
 * Connects a birthday entry screen to native code. It offers flags for editable and confirm modes,
 * a header, minimum and maximum ages with the error text for the maximum, and a setter and getter
 * for the birthday itself. The nested CppProxy forwards each call with its nativeRef handle,
 * passing java.util.Date values in and out without conversion. Nothing on the Java side compares a
 * date with getMinAge or getMaxAge.
 */
package com.torbevik.generated;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BirthdayController {
    public abstract NavigationController navigation();

    public abstract boolean isEditableMode();

    public abstract boolean isConfirmMode();

    public abstract String getHeader();

    /**
     * Ages arrive as plain ints from native code; the Java side applies no unit or bounds to them.
     */
    public abstract int getMinAge();

    public abstract int getMaxAge();

    public abstract String getMaxAgeErrorMessage();

    /**
     * The Date reference passes straight through; a null argument is not checked on this side.
     */
    public abstract void setBirthday(Date birthday);

    /**
     * Read from native code on every call rather than cached in Java.
     */
    public abstract Date getBirthday();

    private static final class CppProxy extends BirthdayController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle fails here, so a constructed proxy always has a usable nonzero
            // nativeRef to pass.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            // The first destroy, whether called directly or through finalize, sees false and frees
            // the object; every later call sees true and skips it.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        public boolean isEditableMode()
        {
            return native_isEditableMode(this.nativeRef);
        }
        private native boolean native_isEditableMode(long _nativeRef);

        public boolean isConfirmMode()
        {
            return native_isConfirmMode(this.nativeRef);
        }
        private native boolean native_isConfirmMode(long _nativeRef);

        public String getHeader()
        {
            return native_getHeader(this.nativeRef);
        }
        private native String native_getHeader(long _nativeRef);

        public int getMinAge()
        {
            return native_getMinAge(this.nativeRef);
        }
        private native int native_getMinAge(long _nativeRef);

        public int getMaxAge()
        {
            return native_getMaxAge(this.nativeRef);
        }
        private native int native_getMaxAge(long _nativeRef);

        public String getMaxAgeErrorMessage()
        {
            return native_getMaxAgeErrorMessage(this.nativeRef);
        }
        private native String native_getMaxAgeErrorMessage(long _nativeRef);

        public void setBirthday(Date birthday)
        {
            native_setBirthday(this.nativeRef, birthday);
        }
        private native void native_setBirthday(long _nativeRef, Date birthday);

        public Date getBirthday()
        {
            return native_getBirthday(this.nativeRef);
        }
        private native Date native_getBirthday(long _nativeRef);
    }
}
