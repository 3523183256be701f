/*
 * Exposes a billing pre-payment screen's data and events to Java while the logic stays in native
 * code. Getters for price, organization image, organization name and patient name return whatever
 * native code supplies. onImageSuccess and onImageFail take no arguments and only notify native
 * code. The nested CppProxy forwards every call using its nativeRef handle, which it frees once,
 * on destroy or finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BillingPrePaymentController {
    public abstract NavigationController navigation();

    /**
     * The price comes back as a float exactly as native code reports it; no currency or rounding
     * is applied on the Java side.
     */
    public abstract float getPrice();

    public abstract String getOrganizationImage();

    public abstract String getOrganizationName();

    public abstract String getPatientName();

    public abstract void onImageSuccess();

    public abstract void onImageFail();

    private static final class CppProxy extends BillingPrePaymentController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle with RuntimeException, so every proxy that gets built holds a
            // nonzero nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            // nativeDestroy runs only when getAndSet reports that the flag was still false, so
            // destroy followed by finalize frees the object just once.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        public float getPrice()
        {
            return native_getPrice(this.nativeRef);
        }
        private native float native_getPrice(long _nativeRef);

        public String getOrganizationImage()
        {
            return native_getOrganizationImage(this.nativeRef);
        }
        private native String native_getOrganizationImage(long _nativeRef);

        public String getOrganizationName()
        {
            return native_getOrganizationName(this.nativeRef);
        }
        private native String native_getOrganizationName(long _nativeRef);

        public String getPatientName()
        {
            return native_getPatientName(this.nativeRef);
        }
        private native String native_getPatientName(long _nativeRef);

        /**
         * Carries no data; the two image callbacks differ only in which native method they reach.
         */
        public void onImageSuccess()
        {
            native_onImageSuccess(this.nativeRef);
        }
        private native void native_onImageSuccess(long _nativeRef);

        public void onImageFail()
        {
            native_onImageFail(this.nativeRef);
        }
        private native void native_onImageFail(long _nativeRef);
    }
}
