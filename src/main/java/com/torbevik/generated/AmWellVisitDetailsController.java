/*
 * Abstract controller for the visit details step. It holds a phone number, a medical history
 * sharing flag and a legal text acceptance flag as getter and setter pairs, plus an action that
 * shows legal texts for a FlowModel. The nested CppProxy keeps none of these values in Java: every
 * getter and setter is a native call with the proxy's handle, so a value written through a setter
 * can only be read back through the native side.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage the visit details screen (phone, medical history sharing, legal texts) as a part of AmWell integration
 */
public abstract class AmWellVisitDetailsController {
    public abstract PlatformController platformController();
    public abstract String getPhoneNumber();
    public abstract void setPhoneNumber(String phoneNumber);
    public abstract void setShareMedicalHistory(boolean share);
    public abstract boolean shareMedicalHistory();
    public abstract boolean acceptedAllLegalTexts();
    public abstract void acceptAllLegalTexts(boolean accept);
    public abstract void showLegalTexts(FlowModel flowModel);

    private static final class CppProxy extends AmWellVisitDetailsController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // Only the first destroy releases the handle, because the atomic getAndSet returns
            // true to every later call.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController() {
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public String getPhoneNumber() {
            return native_getPhoneNumber(this.nativeRef);
        }
        private native String native_getPhoneNumber(long _nativeRef);

        @Override
        public void setPhoneNumber(String phoneNumber) {
            // No check is made in Java, so null or empty strings reach native code unchanged.
            native_setPhoneNumber(this.nativeRef, phoneNumber);
        }
        private native void native_setPhoneNumber(long _nativeRef, String phoneNumber);

        @Override
        public void setShareMedicalHistory(boolean share) {
            native_setShareMedicalHistory(this.nativeRef, share);
        }
        private native void native_setShareMedicalHistory(long _nativeRef, boolean share);

        @Override
        public boolean shareMedicalHistory() {
            // Read from native code on each call, because the proxy holds no Java copy of the
            // flag.
            return native_shareMedicalHistory(this.nativeRef);
        }
        private native boolean native_shareMedicalHistory(long _nativeRef);

        @Override
        public boolean acceptedAllLegalTexts() {
            return native_acceptedAllLegalTexts(this.nativeRef);
        }
        private native boolean native_acceptedAllLegalTexts(long _nativeRef);

        @Override
        public void acceptAllLegalTexts(boolean accept) {
            // Takes a single boolean for all legal texts, and false is forwarded the same way as
            // true.
            native_acceptAllLegalTexts(this.nativeRef, accept);
        }
        private native void native_acceptAllLegalTexts(long _nativeRef, boolean accept);

        @Override
        public void showLegalTexts(FlowModel flowModel) {
            // The FlowModel object is handed to native code unchanged, and null is not checked
            // here.
            native_showLegalTexts(this.nativeRef, flowModel);
        }
        private native void native_showLegalTexts(long _nativeRef, FlowModel flowModel);

        private native void nativeDestroy(long nativeRef);
    }
}
