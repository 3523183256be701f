/*
 * Declares five operations: a navigation controller query, a history fetch whose result comes back
 * through a listener, two actions taking a history entry or a flow model, and a string query.
 * CppProxy implements each one by forwarding the stored native handle and the arguments to a
 * matching native method. It releases the native object at most once.
 */
package com.torbevik.generated;

public abstract class PatientHistoryController {
    public abstract NavigationController navigation();

    /**
     * The listener is typed with an ArrayList of history entries and a NativeError. The method
     * itself returns nothing, so the list must be read inside the listener.
     */
    public abstract void getPatientHistory(ResultListener<java.util.ArrayList<PatientHistoryEntry>, NativeError> listener);

    public abstract void showItemDetails(PatientHistoryEntry historyEntry);

    public abstract void showAmWellVisitDetails(FlowModel flowData);

    /**
     * Returns the native side's string unchanged; this class supplies no default if it is null or
     * empty.
     */
    public abstract String getSelectedPatientTelehealthId();

    private static final class CppProxy extends PatientHistoryController {
        private final long nativeRef;

        /**
         * Starts false and is set once by destroy, never reset, so a proxy's native release cannot
         * be repeated.
         */
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Finalization calls destroy first and then the superclass finalize. If destroy has
         * already run, the flag makes the release a no-op.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation() {
            return native_navigation(this.nativeRef);
        }

        @Override
        public void getPatientHistory(ResultListener<java.util.ArrayList<PatientHistoryEntry>, NativeError> listener) {
            native_getPatientHistory(this.nativeRef, listener);
        }

        @Override
        public void showItemDetails(PatientHistoryEntry historyEntry) {
            native_showItemDetails(this.nativeRef, historyEntry);
        }

        @Override
        public void showAmWellVisitDetails(FlowModel flowData) {
            native_showAmWellVisitDetails(this.nativeRef, flowData);
        }

        @Override
        public String getSelectedPatientTelehealthId() {
            return native_getSelectedPatientTelehealthId(this.nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native NavigationController native_navigation(long _nativeRef);
        private native void native_getPatientHistory(long _nativeRef, ResultListener<java.util.ArrayList<PatientHistoryEntry>, NativeError> listener);
        private native void native_showItemDetails(long _nativeRef, PatientHistoryEntry historyEntry);
        private native void native_showAmWellVisitDetails(long _nativeRef, FlowModel flowData);
        private native String native_getSelectedPatientTelehealthId(long _nativeRef);
    }
}
