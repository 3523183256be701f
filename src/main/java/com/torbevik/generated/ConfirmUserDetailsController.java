/*
 * Contract for the step that confirms user details. It exposes the platform and profile
 * controllers, returns the user's data as a UserEntry, and triggers an update of those details.
 * The CppProxy implements it by sending each call, with its native handle, to native code. Nothing
 * in this class defines what update reads from or writes to; that belongs to the implementation.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Response to pressing "Confirm User Details" in registration flow.
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public abstract class ConfirmUserDetailsController {
    /**
     * This returns the platform controller that the implementation uses.
     */
    public abstract PlatformController platformController();

    /**
     * This returns the profile controller that the implementation uses.
     */
    public abstract ProfileController profileController();

    /**
     * update user details
     */
    public abstract void update();

    /**
     * returns user data
     * @return user data
     */
    public abstract UserEntry getUserEntry();


    /**
     * This proxy releases its native object only through destroy or finalize, and destroy is
     * guarded by the atomic flag.
     */
    private static final class CppProxy extends ConfirmUserDetailsController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused so that no forwarded call is made without a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // Only the call that changes the flag from false to true frees the native object, so
            // the object is never freed twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController()
        {
            // The platform controller is obtained from native code each time this is called.
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public ProfileController profileController()
        {
            return native_profileController(this.nativeRef);
        }
        private native ProfileController native_profileController(long _nativeRef);

        @Override
        public void update()
        {
            // Takes no arguments, so whatever it updates comes from state already held on the
            // native side.
            native_update(this.nativeRef);
        }
        private native void native_update(long _nativeRef);

        @Override
        public UserEntry getUserEntry()
        {
            // The user data is produced by native code for each call.
            return native_getUserEntry(this.nativeRef);
        }
        private native UserEntry native_getUserEntry(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
