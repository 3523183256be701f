package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Response to pressing "Choose State" in registration flow.
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public abstract class ChooseStateController {
    /**
     * get navigation controller
     * @return the NavigationController
     */
    public abstract NavigationController navigation();

    /**
     * true editable mode (not confirm mode)
     * @return true if editable mode, false if confirm mode
     */
    public abstract boolean isEditableMode();

    /**
     * whether the controller is in confirm mode
     * @return true if in confirm mode, false otherwise
     */
    public abstract boolean isConfirmMode();

    /**
     * get states list
     * @return list of states
     */
    public abstract ArrayList<RegistrationStateEntry> getStates();

    /**
     * Selects a registrationStateEntry
     * @param registrationStateEntry state entry
     */
    public abstract void selectState(RegistrationStateEntry registrationStateEntry);

    /**
     * Gets the selected registrationStateEntry
     * @return the selected registrationStateEntry
     */
    public abstract RegistrationStateEntry getSelectedState();

    /**
     * Selects an AmWell state
     * @param amWellState state string
     */
    public abstract void selectAmWellState(String amWellState);

    /**
     * Gets the selected AmWell state
     * @return the selected AmWell state
     */
    public abstract String getSelectedAmWellState();

    /**
     * whether amWell is enabled
     * @return true if amWell is enabled
     */
    public abstract boolean enableAmWell();


    /**
     * Forwards each call with nativeRef to the native controller. Every answer is read from the
     * native side at call time.
     */
    private static final class CppProxy extends ChooseStateController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero cannot refer to a native object, so the proxy rejects it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet reports whether a release already happened, so nativeDestroy runs once
            // even if destroy is called again or concurrently.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Releases the native object for proxies never destroyed explicitly. After a destroy, the
         * flag makes this a no-op.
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
        public boolean isEditableMode()
        {
            // Editable and confirm mode are two separate native calls. Nothing on this side keeps
            // their answers consistent, so each should be read when needed.
            return native_isEditableMode(this.nativeRef);
        }
        private native boolean native_isEditableMode(long _nativeRef);

        @Override
        public boolean isConfirmMode()
        {
            return native_isConfirmMode(this.nativeRef);
        }
        private native boolean native_isConfirmMode(long _nativeRef);

        @Override
        public ArrayList<RegistrationStateEntry> getStates()
        {
            return native_getStates(this.nativeRef);
        }
        private native ArrayList<RegistrationStateEntry> native_getStates(long _nativeRef);

        @Override
        public void selectState(RegistrationStateEntry registrationStateEntry)
        {
            // The registration state and the AmWell state are set through different calls, one
            // taking an entry and the other a string.
            native_selectState(this.nativeRef, registrationStateEntry);
        }
        private native void native_selectState(long _nativeRef, RegistrationStateEntry registrationStateEntry);

        @Override
        public RegistrationStateEntry getSelectedState()
        {
            return native_getSelectedState(this.nativeRef);
        }
        private native RegistrationStateEntry native_getSelectedState(long _nativeRef);

        @Override
        public void selectAmWellState(String amWellState)
        {
            native_selectAmWellState(this.nativeRef, amWellState);
        }
        private native void native_selectAmWellState(long _nativeRef, String amWellState);

        @Override
        public String getSelectedAmWellState()
        {
            return native_getSelectedAmWellState(this.nativeRef);
        }
        private native String native_getSelectedAmWellState(long _nativeRef);

        @Override
        public boolean enableAmWell()
        {
            // The flag is fetched from the native side on every call and not stored here.
            return native_enableAmWell(this.nativeRef);
        }
        private native boolean native_enableAmWell(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
