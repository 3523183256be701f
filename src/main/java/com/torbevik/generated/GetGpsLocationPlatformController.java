/*
 * Contract through which a platform location lookup connects to native code. It exposes a
 * PlatformController, tells whether it can wait for a location, and accepts a LocationEntry. The
 * nested proxy forwards each of these calls, with its native handle, to a native method and frees
 * that handle only once, through destroy.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GetGpsLocationPlatformController {

    public abstract PlatformController platformController();

    public abstract boolean canWaitForLocation();

    public abstract void setGpsLocation(LocationEntry location);

    private static final class CppProxy extends GetGpsLocationPlatformController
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
            // The atomic getAndSet prevents a second nativeDestroy when finalize runs after an
            // explicit destroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController()
        {
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public boolean canWaitForLocation()
        {
            return native_canWaitForLocation(this.nativeRef);
        }
        private native boolean native_canWaitForLocation(long _nativeRef);

        @Override
        public void setGpsLocation(LocationEntry location)
        {
            // The location is handed to the native side unchanged; nothing on the Java side stores
            // it.
            native_setGpsLocation(this.nativeRef, location);
        }
        private native void native_setGpsLocation(long _nativeRef, LocationEntry location);
    }
}
