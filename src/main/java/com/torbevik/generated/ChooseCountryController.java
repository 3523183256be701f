/*
 * Contract for the country step of registration: list the countries, record one as selected, read
 * the selection back, and reach the navigation controller. Java code may implement the abstract
 * methods, or a CppProxy may serve them. The proxy forwards each call, together with its stored
 * native handle, to the native method of the same name, and returns the native result unchanged.
 * The selection state lives in whatever implementation is behind the object, not in this class.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**Response to pressing "Choose Country" in registration flow.
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public abstract class ChooseCountryController {
    /**
     * get navigation controller
     * @return the NavigationController
     */
    public abstract NavigationController navigation();

    /**
     * list country entries
     */
    public abstract ArrayList<RegistrationCountryEntry> getCountries();

    /**
     * Selects a country.
     * @param countryEntry the RegistrationCountryEntry of the selected country.
     */
    public abstract void selectCountry(RegistrationCountryEntry countryEntry);

    /**
     * Gets the currently selected country
     * @return selected RegistrationCountryEntry.
     */
    public abstract RegistrationCountryEntry getSelectedCountryEntry();


    /**
     * A private constructor and a private class mean this proxy is never built by other Java
     * classes. It owns one native handle for its lifetime.
     */
    private static final class CppProxy extends ChooseCountryController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle means no native object exists, so construction fails at once instead
            // of on a later native call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The atomic flag makes release idempotent. If two threads, or a thread and the
            // finalizer, race here, only the one that flips false to true calls nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * This covers proxies dropped without an explicit destroy. Because destroy is idempotent,
         * calling it again here is harmless.
         */
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            // Each forwarding method passes nativeRef first so the native side can find the object
            // this proxy stands for.
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public ArrayList<RegistrationCountryEntry> getCountries()
        {
            // The list comes straight from native code with no copy or filtering here.
            return native_getCountries(this.nativeRef);
        }
        private native ArrayList<RegistrationCountryEntry> native_getCountries(long _nativeRef);

        @Override
        public void selectCountry(RegistrationCountryEntry countryEntry)
        {
            // The entry goes to native code as given, and no validation against getCountries
            // happens in Java.
            native_selectCountry(this.nativeRef, countryEntry);
        }
        private native void native_selectCountry(long _nativeRef, RegistrationCountryEntry countryEntry);

        @Override
        public RegistrationCountryEntry getSelectedCountryEntry()
        {
            // This returns whatever the native side currently holds as the selection.
            return native_getSelectedCountryEntry(this.nativeRef);
        }
        private native RegistrationCountryEntry native_getSelectedCountryEntry(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
