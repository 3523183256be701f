/*
 * Contract for the insurer step of registration. Insurers are listed as InsurerEntry objects, but
 * selection and readback use plain name strings. The CppProxy satisfies the contract by sending
 * each call, along with its native handle, to native code. Callers can therefore pass any string
 * to selectInsurer, and how it relates to the listed entries is left to the implementation.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Response to pressing "Choose Insurer" in registration flow.
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public abstract class ChooseInsurerController {
    /**
     * get navigation controller
     * @return the NavigationController
     */
    public abstract NavigationController navigation();

    /**
     * Gets list of insurers
     * @return the InsurerEntry array
     */
    public abstract ArrayList<InsurerEntry> getInsurers();

    /**
     * Selects the insurer
     * @param insurer the name of the selected insurer
     */
    public abstract void selectInsurer(String insurer);

    /**
     * Gets the selected insurer
     * @return the name of the selected insurer
     */
    public abstract String getSelectedInsurer();


    /**
     * This proxy follows the same handle and release pattern as the other controller proxies, with
     * one forwarding method for each abstract method.
     */
    private static final class CppProxy extends ChooseInsurerController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // The guard against zero ensures that nativeRef always refers to a real native object
            // at construction time.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The local variable holds the flag's previous value. nativeDestroy runs only when
            // that value was false.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * This releases the handle if destroy was not called before collection, then lets Object
         * finish finalization.
         */
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            // The result is returned as native code produced it.
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public ArrayList<InsurerEntry> getInsurers()
        {
            // Each call makes a new native round trip, and nothing is stored in Java.
            return native_getInsurers(this.nativeRef);
        }
        private native ArrayList<InsurerEntry> native_getInsurers(long _nativeRef);

        @Override
        public void selectInsurer(String insurer)
        {
            // Only the name string crosses to native code, not an InsurerEntry.
            native_selectInsurer(this.nativeRef, insurer);
        }
        private native void native_selectInsurer(long _nativeRef, String insurer);

        @Override
        public String getSelectedInsurer()
        {
            // The selection is returned as the same kind of name string that selectInsurer
            // accepts.
            return native_getSelectedInsurer(this.nativeRef);
        }
        private native String native_getSelectedInsurer(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
