/*
 * Describes the actions available for forwarding an exam: send it to a clinician, open the online
 * view or online support, save and exit, and read back the cached user and the patient. The nested
 * proxy owns a handle to a native controller and forwards each of these calls unchanged to a
 * native method with that handle. The native object is freed once through destroy. Destroy can be
 * called directly, or it is reached from finalize when the proxy is garbage-collected.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ForwardExamController {

    /**
     * Returns a navigation controller
     */
    public abstract NavigationController navigation();

    public abstract void sendToClinician();

    public abstract void seeOnline();

    public abstract void seeOnlineSupport();

    public abstract void saveAndExit();

    public abstract UserEntry getCachedUser();

    public abstract PatientEntry getPatient();

    private static final class CppProxy extends ForwardExamController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero means no forwarded call ever receives an empty handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // The returned previous value is true on any call after the first, so repeated or
            // concurrent destroy calls never free the native object twice.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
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
        public void sendToClinician()
        {
            native_sendToClinician(this.nativeRef);
        }
        private native void native_sendToClinician(long _nativeRef);

        @Override
        public void seeOnline()
        {
            native_seeOnline(this.nativeRef);
        }
        private native void native_seeOnline(long _nativeRef);

        @Override
        public void seeOnlineSupport()
        {
            native_seeOnlineSupport(this.nativeRef);
        }
        private native void native_seeOnlineSupport(long _nativeRef);

        @Override
        public void saveAndExit()
        {
            native_saveAndExit(this.nativeRef);
        }
        private native void native_saveAndExit(long _nativeRef);

        @Override
        public UserEntry getCachedUser()
        {
            return native_getCachedUser(this.nativeRef);
        }
        private native UserEntry native_getCachedUser(long _nativeRef);

        @Override
        public PatientEntry getPatient()
        {
            return native_getPatient(this.nativeRef);
        }
        private native PatientEntry native_getPatient(long _nativeRef);
    }
}
