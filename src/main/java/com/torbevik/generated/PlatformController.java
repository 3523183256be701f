/*
 * Declares platform-level services: the navigation controller and flow model, activity logging
 * with a message and a data string, and an encounter update that carries five string identifiers.
 * The nested CppProxy keeps a native handle and forwards each method to a native counterpart with
 * the handle first. destroy releases that handle at most once, even when both an explicit call and
 * finalize reach it.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller interface
 */
public abstract class PlatformController {
    public abstract NavigationController navigationController();
    public abstract FlowModel getFlowModel();
    /**
     * Logging at some platform-specific logger
     */
    public abstract void logActivity(String message, String data);
    public abstract void updateAmWellEncounter(String encounterId, String medicalServiceId, String medicalServiceName, String branchLocationName, String branchLocationId);

    private static final class CppProxy extends PlatformController
    {
        /**
         * Native handle, guaranteed nonzero and shared by every forwarded call on this proxy.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refuses a zero handle, so no native method is ever called with zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long _nativeRef);
        public void destroy()
        {
            // Only the caller that flips the flag from false frees the native object. Repeat calls
            // fall through.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigationController()
        {
            return native_navigationController(this.nativeRef);
        }
        private native NavigationController native_navigationController(long _nativeRef);

        @Override
        public FlowModel getFlowModel()
        {
            return native_getFlowModel(this.nativeRef);
        }
        private native FlowModel native_getFlowModel(long _nativeRef);

        @Override
        public void logActivity(String message, String data)
        {
            // message and data go down as two separate strings. Any joining or formatting of them
            // happens natively.
            native_logActivity(this.nativeRef, message, data);
        }
        private native void native_logActivity(long _nativeRef, String message, String data);

        @Override
        public void updateAmWellEncounter(String encounterId, String medicalServiceId, String medicalServiceName, String branchLocationName, String branchLocationId)
        {
            // The five strings go in a fixed order: encounter id, service id, service name, then
            // branch location name before branch location id. All are Strings, so swapping two
            // still compiles.
            native_updateAmWellEncounter(this.nativeRef, encounterId, medicalServiceId, medicalServiceName, branchLocationName, branchLocationId);
        }
        private native void native_updateAmWellEncounter(long _nativeRef, String encounterId, String medicalServiceId, String medicalServiceName, String branchLocationName, String branchLocationId);
    }
}
