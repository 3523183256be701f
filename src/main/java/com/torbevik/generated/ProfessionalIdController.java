/*
 * Lets a screen read and write a professional ID and ask which mode it is in, with every call
 * forwarded through the private CppProxy to a native object identified by nativeRef. Callers use
 * isEditableMode and isConfirmMode to decide how to show the value, setProfessionalId to push a
 * new string to native code, getProfessionalId to read the current one back, and navigation to
 * move on.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ProfessionalIdController {
    abstract public NavigationController navigation();
    abstract public boolean isEditableMode();
    abstract public boolean isConfirmMode();
    abstract public void setProfessionalId(String id);
    abstract public String getProfessionalId();

    private static final class CppProxy extends ProfessionalIdController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected at construction, so every later native call receives a
            // non-zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        protected void finalize() throws Throwable
        {
            // destroy runs first so an unreleased proxy frees its native object when collected;
            // the atomic flag stops an earlier explicit destroy from freeing it twice.
            destroy();
            super.finalize();
        }

        @Override
        public NavigationController navigation()
        {
            return native_navigation(nativeRef);
        }

        @Override
        public boolean isEditableMode()
        {
            return native_isEditableMode(nativeRef);
        }

        @Override
        public boolean isConfirmMode()
        {
            return native_isConfirmMode(nativeRef);
        }

        @Override
        public void setProfessionalId(String id)
        {
            native_setProfessionalId(nativeRef, id);
        }

        @Override
        public String getProfessionalId()
        {
            return native_getProfessionalId(nativeRef);
        }

        private native void nativeDestroy(long nativeRef);
        private native NavigationController native_navigation(long nativeRef);
        private native boolean native_isEditableMode(long nativeRef);
        private native boolean native_isConfirmMode(long nativeRef);
        private native void native_setProfessionalId(long nativeRef, String id);
        private native String native_getProfessionalId(long nativeRef);
    }
}
