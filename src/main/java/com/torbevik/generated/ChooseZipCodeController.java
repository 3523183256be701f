package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Response to pressing "Choose Zip Code" in registration flow.
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public abstract class ChooseZipCodeController {
    /**
     * get navigation controller
     * @return the NavigationController
     */
    public abstract NavigationController navigation();

    /**
     * Selects a zip code
     * @param zipCode the zip code string
     */
    public abstract void selectZipCode(String zipCode);

    /**
     * Gets the selected zip code
     * @return the zip code string
     */
    public abstract String getSelectedZipCode();

    /**
     * Gets the state string
     * @return the state string
     */
    public abstract String getSelectedState();

    /**
     * value is set as the user enter the value from the input field
     * @param zipCode the zip code string
     */
    public abstract void saveEnteredZipCode(String zipCode);

    /**
     * whether to show a numeric keyboard for zip code entry
     * @return true to show a numeric keyboard
     */
    public abstract boolean showNumericKeyboard();


    /**
     * Each method forwards to the native controller named by nativeRef and returns its answer
     * unchanged.
     */
    private static final class CppProxy extends ChooseZipCodeController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle cannot name a native object, so construction fails early.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet flips the flag atomically, so only one destroy call releases the native
            // object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native object if the proxy becomes unreachable undestroyed. The flag stops
         * a second release.
         */
        protected void finalize() throws java.lang.Throwable {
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
        public void selectZipCode(String zipCode)
        {
            // selectZipCode and saveEnteredZipCode are separate native calls. Per their docs, save
            // follows the input field as the user types.
            native_selectZipCode(this.nativeRef, zipCode);
        }
        private native void native_selectZipCode(long _nativeRef, String zipCode);

        @Override
        public String getSelectedZipCode()
        {
            return native_getSelectedZipCode(this.nativeRef);
        }
        private native String native_getSelectedZipCode(long _nativeRef);

        @Override
        public String getSelectedState()
        {
            // The state here is a plain string, read from the native side each time.
            return native_getSelectedState(this.nativeRef);
        }
        private native String native_getSelectedState(long _nativeRef);

        @Override
        public void saveEnteredZipCode(String zipCode)
        {
            native_saveEnteredZipCode(this.nativeRef, zipCode);
        }
        private native void native_saveEnteredZipCode(long _nativeRef, String zipCode);

        @Override
        public boolean showNumericKeyboard()
        {
            // The keyboard choice comes from the native side on every call.
            return native_showNumericKeyboard(this.nativeRef);
        }
        private native boolean native_showNumericKeyboard(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
