/*
 * Abstract contract for a custom-fields screen: it reports whether the screen is in editable or
 * confirm mode, and it reads or replaces the current custom field entry. A private proxy forwards
 * each call to native code with its stored handle. The proxy keeps no field data in Java, only
 * that handle.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CustomFieldsController {
    public abstract NavigationController navigation();

    public abstract boolean isEditableMode();

    public abstract boolean isConfirmMode();

    public abstract CustomFieldEntry getCustomField();

    public abstract void setCustomField(CustomFieldEntry customField);

    /**
     * Holds nothing but the handle and a destroyed flag; all field data passes through as
     * CustomFieldEntry objects.
     */
    private static final class CppProxy extends CustomFieldsController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is refused, so a proxy always carries a nonzero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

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
        public CustomFieldEntry getCustomField()
        {
            return native_getCustomField(this.nativeRef);
        }
        private native CustomFieldEntry native_getCustomField(long _nativeRef);

        @Override
        public void setCustomField(CustomFieldEntry customField)
        {
            // Passes the entry reference and the handle in one native call; a null entry is
            // forwarded without a check.
            native_setCustomField(this.nativeRef, customField);
        }
        private native void native_setCustomField(long _nativeRef, CustomFieldEntry customField);
    }
}
