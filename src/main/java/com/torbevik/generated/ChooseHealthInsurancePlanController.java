/*
 * Contract for choosing a health insurance plan during registration. It lists the available plans,
 * stores and returns the selected plan, names the patient the plan is for, and gives access to
 * navigation. Either a Java subclass or the CppProxy provides the methods. The proxy sends every
 * call, with its native handle as the first argument, to a native method and hands back the result
 * without changes. Whether the plans depend on an earlier insurer choice is decided behind the
 * interface, not here.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Response to pressing "Choose Health Insurance Plan" in registration flow.
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public abstract class ChooseHealthInsurancePlanController {
    /**
     * get navigation controller
     * @return the NavigationController
     */
    public abstract NavigationController navigation();

    /**
     * Gets the selected health insurance plan
     * @return the HealthInsurancePlanEntry
     */
    public abstract HealthInsurancePlanEntry getSelectedHealthInsurancePlan();

    /**
     * Selects a health insurance plan
     * @param healthInsurancePlan the selected plan
     */
    public abstract void selectHealthInsurancePlan(HealthInsurancePlanEntry healthInsurancePlan);

    /**
     * Gets all available plans
     * @return array of HealthInsurancePlanEntry
     */
    public abstract ArrayList<HealthInsurancePlanEntry> getHealthInsurancePlanEntries();

    /**
     * Returns the patient name for which to choose a plan
     * @return patient name
     */
    public abstract String getSelectedPatientName();


    /**
     * A proxy wraps one native object. Its two fields are the handle and a flag that records
     * whether the handle has been released.
     */
    private static final class CppProxy extends ChooseHealthInsurancePlanController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero keeps every later call from passing a handle that names no object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // The first call to destroy releases the native object, and every later call does
            // nothing, because getAndSet returns true for all of them.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Garbage collection may reach a proxy that no one destroyed. Here it still releases the
         * handle, and the flag stops a second release.
         */
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            // The navigation controller comes from native code on each call and is not cached in
            // Java.
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public HealthInsurancePlanEntry getSelectedHealthInsurancePlan()
        {
            // This gives the current selection as native code reports it, which may differ from
            // any entry held by the caller.
            return native_getSelectedHealthInsurancePlan(this.nativeRef);
        }
        private native HealthInsurancePlanEntry native_getSelectedHealthInsurancePlan(long _nativeRef);

        @Override
        public void selectHealthInsurancePlan(HealthInsurancePlanEntry healthInsurancePlan)
        {
            // The plan object crosses to native code as passed, so callers decide which entry from
            // getHealthInsurancePlanEntries to send.
            native_selectHealthInsurancePlan(this.nativeRef, healthInsurancePlan);
        }
        private native void native_selectHealthInsurancePlan(long _nativeRef, HealthInsurancePlanEntry healthInsurancePlan);

        @Override
        public ArrayList<HealthInsurancePlanEntry> getHealthInsurancePlanEntries()
        {
            // The list of plans is built by native code for each call.
            return native_getHealthInsurancePlanEntries(this.nativeRef);
        }
        private native ArrayList<HealthInsurancePlanEntry> native_getHealthInsurancePlanEntries(long _nativeRef);

        @Override
        public String getSelectedPatientName()
        {
            // The name comes from native state, not from any field of this proxy.
            return native_getSelectedPatientName(this.nativeRef);
        }
        private native String native_getSelectedPatientName(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
