/*
 * Bridges a controller implemented in native code for approving an end-user agreement. It fetches
 * policy and terms texts as strings, records approval, and opens a category or a term given a
 * FlowModel. The abstract class is what callers use, while CppProxy holds the native handle and
 * forwards each method with it. FlowModel arguments pass through unchanged. destroy releases the
 * handle at most once, and finalize also calls it.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ValidateApprovedEulaController {
    
    public abstract NavigationController navigation();

    public abstract void userApprovedEula();

    public abstract String getTytoPrivacyPolicy();

    public abstract String getTytoTermsOfUse();

    public abstract void openCategory(FlowModel category);

    public abstract void openTerm(FlowModel serverEula);

    private static final class CppProxy extends ValidateApprovedEulaController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // Zero is rejected, so each native method is handed only a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet makes the check and the flag update one atomic step, so two threads
            // calling destroy together still free the handle once.
            if (!destroyed.getAndSet(true))
                nativeDestroy(nativeRef);
        }

        @Override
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
        public void userApprovedEula()
        {
            native_userApprovedEula(this.nativeRef);
        }
        private native void native_userApprovedEula(long _nativeRef);

        @Override
        public String getTytoPrivacyPolicy()
        {
            // Returns whatever string native code produces; the Java side adds no caching, so each
            // call crosses into native code again.
            return native_getTytoPrivacyPolicy(this.nativeRef);
        }
        private native String native_getTytoPrivacyPolicy(long _nativeRef);

        @Override
        public String getTytoTermsOfUse()
        {
            return native_getTytoTermsOfUse(this.nativeRef);
        }
        private native String native_getTytoTermsOfUse(long _nativeRef);

        @Override
        public void openCategory(FlowModel category)
        {
            native_openCategory(this.nativeRef, category);
        }
        private native void native_openCategory(long _nativeRef, FlowModel category);

        @Override
        public void openTerm(FlowModel serverEula)
        {
            native_openTerm(this.nativeRef, serverEula);
        }
        private native void native_openTerm(long _nativeRef, FlowModel serverEula);
    }
}
