package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Response to pressing "Choose Provider" in visit flow
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public abstract class ChooseProviderController {
    /**
     * get navigation controller
     * @return the NavigationController
     */
    public abstract NavigationController navigation();

    /**
     * Gets the available providers
     * @param listener receives the provider list or an error
     */
    public abstract void getProviders(ResultListener<ArrayList<ProviderEntry>,NativeError> listener);

    /**
     * Selects a provider
     * @param provider the selected ProviderEntry
     */
    public abstract void selectProvider(ProviderEntry provider);

    /**
     * play provider selection tutorial
     */
    public abstract void playTutorial();

    /**
     * Try to continue without waiting for the tutorial to end
     * @return false if waiting is needed, true is inner auto continue flow was initiated
     */
    public abstract boolean tryAutoContinue();

    /**
     * returns false when showing online doctors, true when showing offline doctors
     * @return false when showing online providers, true when showing offline doctors
     */
    public abstract boolean isOffline();

    /**
     * show popup with the available hours
     * @param provider the selected ClinicianEntry
     */
    public abstract void showAvailableHoursDialog(ClinicianEntry provider);


    /**
     * Passes every call to the native controller named by nativeRef. The proxy adds no logic of
     * its own.
     */
    private static final class CppProxy extends ChooseProviderController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle cannot name a native object, so construction stops here.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet lets only the first destroy, from any thread or from finalize, call
            // nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Covers proxies dropped without an explicit destroy. A second release is prevented by the
         * flag.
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
        public void getProviders(ResultListener<ArrayList<ProviderEntry>,NativeError> listener)
        {
            // The provider list or a NativeError reaches the listener rather than a return value.
            // The listener must handle both outcomes.
            native_getProviders(this.nativeRef, listener);
        }
        private native void native_getProviders(long _nativeRef, ResultListener<ArrayList<ProviderEntry>,NativeError> listener);

        @Override
        public void selectProvider(ProviderEntry provider)
        {
            native_selectProvider(this.nativeRef, provider);
        }
        private native void native_selectProvider(long _nativeRef, ProviderEntry provider);

        @Override
        public void playTutorial()
        {
            native_playTutorial(this.nativeRef);
        }
        private native void native_playTutorial(long _nativeRef);

        @Override
        public boolean tryAutoContinue()
        {
            // True means the native side has started continuing on its own. False means the caller
            // must wait for the tutorial.
            return native_tryAutoContinue(this.nativeRef);
        }
        private native boolean native_tryAutoContinue(long _nativeRef);

        @Override
        public boolean isOffline()
        {
            return native_isOffline(this.nativeRef);
        }
        private native boolean native_isOffline(long _nativeRef);

        @Override
        public void showAvailableHoursDialog(ClinicianEntry provider)
        {
            // This takes a ClinicianEntry, while selectProvider takes a ProviderEntry.
            native_showAvailableHoursDialog(this.nativeRef, provider);
        }
        private native void native_showAvailableHoursDialog(long _nativeRef, ClinicianEntry provider);

        private native void nativeDestroy(long nativeRef);
    }
}
