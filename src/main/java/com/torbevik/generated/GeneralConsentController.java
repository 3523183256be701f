/*
 * Contract for a general consent screen that can also record where a visit takes place. It tells
 * whether visit geolocation and a consent web view are enabled, gives the consent page URL,
 * returns and updates the last location, starts a location change and returns the patient. The
 * nested proxy holds a handle to a native controller and sends each call, with that handle, to a
 * matching native method, returning its result directly. Its native object is released through
 * destroy at most once, whether destroy is called by code or by finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GeneralConsentController {

    /**
     * Returns a navigation controller
     */
    public abstract NavigationController navigation();

    public abstract boolean enableVisitGeolocation();

    public abstract LocationEntry getLastLocation();

    public abstract void setLocation(LocationEntry lastLocation);

    public abstract void changeLocation();

    public abstract PatientEntry getPatient();

    public abstract boolean enableGeneralConsentWebView();

    public abstract String generalConsentWebUrl();

    private static final class CppProxy extends GeneralConsentController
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
            // Only the first caller gets false from getAndSet, so the native object is freed once
            // even if destroy and finalize both run.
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
        public boolean enableVisitGeolocation()
        {
            return native_enableVisitGeolocation(this.nativeRef);
        }
        private native boolean native_enableVisitGeolocation(long _nativeRef);

        @Override
        public LocationEntry getLastLocation()
        {
            return native_getLastLocation(this.nativeRef);
        }
        private native LocationEntry native_getLastLocation(long _nativeRef);

        @Override
        public void setLocation(LocationEntry lastLocation)
        {
            // The given LocationEntry goes to the native side as is. The proxy keeps no reference
            // to it, so getLastLocation reports whatever the native side returns.
            native_setLocation(this.nativeRef, lastLocation);
        }
        private native void native_setLocation(long _nativeRef, LocationEntry lastLocation);

        @Override
        public void changeLocation()
        {
            native_changeLocation(this.nativeRef);
        }
        private native void native_changeLocation(long _nativeRef);

        @Override
        public PatientEntry getPatient()
        {
            return native_getPatient(this.nativeRef);
        }
        private native PatientEntry native_getPatient(long _nativeRef);

        @Override
        public boolean enableGeneralConsentWebView()
        {
            return native_enableGeneralConsentWebView(this.nativeRef);
        }
        private native boolean native_enableGeneralConsentWebView(long _nativeRef);

        @Override
        public String generalConsentWebUrl()
        {
            return native_generalConsentWebUrl(this.nativeRef);
        }
        private native String native_generalConsentWebUrl(long _nativeRef);
    }
}
