/*
 * Contract for a gender-selection screen. It exposes navigation, editable and confirm modes, a
 * header text, the chosen Gender, and handlers for the male and female buttons. The nested proxy
 * keeps only a non-zero handle to a native controller and a destroyed flag. Each method passes the
 * handle and any argument to its own native counterpart, so the selected value is held on the
 * native side. Release goes through destroy, which frees the native object at most once, with
 * finalize as a fallback.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GenderController {

    /**
     * Returns a navigation controller
     */
    public abstract NavigationController navigation();

    public abstract boolean isEditableMode();

    public abstract boolean isConfirmMode();

    public abstract String getHeader();

    public abstract void setGender(Gender gender);

    public abstract Gender getGender();

    public abstract void onMaleClicked();

    public abstract void onFemaleClicked();

    private static final class CppProxy extends GenderController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet reads and sets the flag in one atomic step, so two threads calling destroy
            // cannot both reach nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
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
        public String getHeader()
        {
            return native_getHeader(this.nativeRef);
        }
        private native String native_getHeader(long _nativeRef);

        @Override
        public void setGender(Gender gender)
        {
            native_setGender(this.nativeRef, gender);
        }
        private native void native_setGender(long _nativeRef, Gender gender);

        @Override
        public Gender getGender()
        {
            return native_getGender(this.nativeRef);
        }
        private native Gender native_getGender(long _nativeRef);

        @Override
        public void onMaleClicked()
        {
            // This only signals the button press. The proxy itself stores no gender, so any change
            // seen through getGender comes from the native side.
            native_onMaleClicked(this.nativeRef);
        }
        private native void native_onMaleClicked(long _nativeRef);

        @Override
        public void onFemaleClicked()
        {
            native_onFemaleClicked(this.nativeRef);
        }
        private native void native_onFemaleClicked(long _nativeRef);
    }
}
