/*
 * Declares the calls behind an organization registration code screen: reading navigation and the
 * editable and confirm flags, getting and setting the code, passing an OrganizationEntry, asking
 * for help and getting an analytics category. A nested proxy forwards each call with its native
 * handle to a matching native method and returns the native result unchanged. It frees the native
 * object at most once, through destroy or finalize.
 */
package com.torbevik.generated;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OrganizationCodeController {
    /**
     * Nullable, so check the result before navigating.
     */
    @Nullable
    public abstract NavigationController navigation();

    /**
     * Both mode flags are read from native code on each call; nothing in Java keeps them
     * consistent with each other.
     */
    public abstract boolean isEditableMode();

    public abstract boolean isConfirmMode();

    public abstract String getRegistrationCode();

    /**
     * The parameter is named organizationCode but is forwarded unchanged as the registration code.
     */
    public abstract void setRegistrationCode(String organizationCode);

    public abstract void setOrganizationEntry(OrganizationEntry organizationEntry);

    /**
     * Takes no key, unlike help(String helpKey) on the offline exam controller.
     */
    public abstract void help();

    public abstract String getAnalyticsCategory();

    private static final class CppProxy extends OrganizationCodeController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle so no native call receives one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // The first destroy, explicit or from finalize, gets false and frees the native
            // object; any later one gets true and does nothing.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Nullable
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
        public String getRegistrationCode()
        {
            return native_getRegistrationCode(this.nativeRef);
        }
        private native String native_getRegistrationCode(long _nativeRef);

        @Override
        public void setRegistrationCode(String organizationCode)
        {
            native_setRegistrationCode(this.nativeRef, organizationCode);
        }
        private native void native_setRegistrationCode(long _nativeRef, String organizationCode);

        @Override
        public void setOrganizationEntry(OrganizationEntry organizationEntry)
        {
            native_setOrganizationEntry(this.nativeRef, organizationEntry);
        }
        private native void native_setOrganizationEntry(long _nativeRef, OrganizationEntry organizationEntry);

        @Override
        public void help()
        {
            native_help(this.nativeRef);
        }
        private native void native_help(long _nativeRef);

        @Override
        public String getAnalyticsCategory()
        {
            return native_getAnalyticsCategory(this.nativeRef);
        }
        private native String native_getAnalyticsCategory(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
