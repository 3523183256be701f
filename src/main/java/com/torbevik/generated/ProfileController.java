/*
 * Drives the edit-member form: each dispatchEdit method starts editing of one profile field, and
 * the private CppProxy forwards it to the native method of the same name using the handle in
 * nativeRef. No method returns a value, so the effect of an edit request shows only through what
 * native code does next. One method takes a parameter and picks a custom field by its display name
 * instead of naming a fixed field. A proxy releases its native object once, through destroy or
 * finalization.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A controller for the edit member form.
 */
public abstract class ProfileController {
    abstract public void dispatchEditUsername();
    abstract public void dispatchEditName();
    abstract public void dispatchEditPhone();
    abstract public void dispatchEditEmail();
    abstract public void dispatchEditGender();
    abstract public void dispatchEditOrganizationCode();
    abstract public void dispatchEditExternalId();
    abstract public void dispatchEditPassword();
    abstract public void dispatchEditDateOfBirth();
    abstract public void dispatchEditState();
    /**
     * Selects a custom field by the name shown to the user; unlike the fixed fields above, which
     * field is edited is decided at run time by this string.
     */
    abstract public void dispatchEditCustomFieldByDisplayName(String Displayname);
    abstract public void dispatchEditAmWellPharmacy();
    abstract public void dispatchEditAmWellState();

    private static final class CppProxy extends ProfileController
    {
        /**
         * Set the first time destroy runs; shared by destroy and finalize so the native object is
         * freed at most once.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle to the native controller, fixed at construction and passed as the first argument
         * of every native call.
         */
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero handle means there is no native object, so construction fails at once instead
            // of on the first forwarded call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            // getAndSet returns the previous value atomically, so when two threads call destroy
            // together only the one that sees false calls nativeDestroy.
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void dispatchEditUsername()
        {
            native_dispatchEditUsername(nativeRef);
        }

        @Override
        public void dispatchEditName()
        {
            native_dispatchEditName(nativeRef);
        }

        @Override
        public void dispatchEditPhone()
        {
            native_dispatchEditPhone(nativeRef);
        }

        @Override
        public void dispatchEditEmail()
        {
            native_dispatchEditEmail(nativeRef);
        }

        @Override
        public void dispatchEditGender()
        {
            native_dispatchEditGender(nativeRef);
        }

        @Override
        public void dispatchEditOrganizationCode()
        {
            native_dispatchEditOrganizationCode(nativeRef);
        }

        @Override
        public void dispatchEditExternalId()
        {
            native_dispatchEditExternalId(nativeRef);
        }

        @Override
        public void dispatchEditPassword()
        {
            native_dispatchEditPassword(nativeRef);
        }

        @Override
        public void dispatchEditDateOfBirth()
        {
            native_dispatchEditDateOfBirth(nativeRef);
        }

        @Override
        public void dispatchEditState()
        {
            native_dispatchEditState(nativeRef);
        }

        @Override
        public void dispatchEditCustomFieldByDisplayName(String Displayname)
        {
            // The string is not checked here; null or empty values are passed on to native code
            // exactly as given.
            native_dispatchEditCustomFieldByDisplayName(nativeRef, Displayname);
        }

        @Override
        public void dispatchEditAmWellPharmacy()
        {
            native_dispatchEditAmWellPharmacy(nativeRef);
        }

        @Override
        public void dispatchEditAmWellState()
        {
            native_dispatchEditAmWellState(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_dispatchEditUsername(long nativeRef);
        private native void native_dispatchEditName(long nativeRef);
        private native void native_dispatchEditPhone(long nativeRef);
        private native void native_dispatchEditEmail(long nativeRef);
        private native void native_dispatchEditGender(long nativeRef);
        private native void native_dispatchEditOrganizationCode(long nativeRef);
        private native void native_dispatchEditExternalId(long nativeRef);
        private native void native_dispatchEditPassword(long nativeRef);
        private native void native_dispatchEditDateOfBirth(long nativeRef);
        private native void native_dispatchEditState(long nativeRef);
        private native void native_dispatchEditCustomFieldByDisplayName(long nativeRef, String Displayname);
        private native void native_dispatchEditAmWellPharmacy(long nativeRef);
        private native void native_dispatchEditAmWellState(long nativeRef);
    }
}
