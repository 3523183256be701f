/*
 * Declares the contract for a screen that shows and edits an external identifier: it reports
 * whether the screen is in editable or confirm mode, returns the identifier and its title text,
 * and accepts a new identifier. The nested proxy wraps a non-zero handle to a native controller.
 * It hands each call straight to a native method together with that handle and returns whatever
 * the native side returns. The native object is released through destroy, which runs its native
 * part only once, whether it is reached directly or from finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ExternalIdController {

    /**
     * Returns a navigation controller
     */
    public abstract NavigationController navigation();

    public abstract boolean isEditableMode();

    public abstract boolean isConfirmMode();

    public abstract String getExternalId();

    public abstract void setExternalId(String externalId);

    public abstract String getExternalIdTitle();

    private static final class CppProxy extends ExternalIdController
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
            // getAndSet returns the previous flag value, so only the first caller sees false and
            // triggers nativeDestroy; later calls do nothing.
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
        public String getExternalId()
        {
            return native_getExternalId(this.nativeRef);
        }
        private native String native_getExternalId(long _nativeRef);

        @Override
        public void setExternalId(String externalId)
        {
            // The identifier string is passed on unchanged; this proxy does no checking of its
            // own, including for null or empty input.
            native_setExternalId(this.nativeRef, externalId);
        }
        private native void native_setExternalId(long _nativeRef, String externalId);

        @Override
        public String getExternalIdTitle()
        {
            return native_getExternalIdTitle(this.nativeRef);
        }
        private native String native_getExternalIdTitle(long _nativeRef);
    }
}
