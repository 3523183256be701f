/*
 * Proxy for a native name-entry step that holds a first and last name, two mode flags, a header
 * and a navigation object. Each setter pushes its value to native code and each getter reads from
 * there, so the names live only on the native side. The Java proxy stores nothing but the handle
 * and the release flag. destroy frees the native object at most once, with the finalizer as the
 * fallback.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NameController {

    public abstract NavigationController navigation();

    public abstract boolean isEditableMode();

    public abstract boolean isConfirmMode();

    public abstract String getHeader();

    public abstract void setFirstName(String firstName);

    public abstract String getFirstName();

    public abstract void setLastName(String lastName);

    public abstract String getLastName();

    private static final class CppProxy extends NameController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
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
            // Each call returns a navigation proxy from native code; it is not cached here, so
            // repeated calls may yield distinct Java objects.
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        @Override
        public boolean isEditableMode()
        {
            // isEditableMode and isConfirmMode are separate native queries read fresh on each
            // call; the Java side does not keep them mutually exclusive.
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
        public String getHeader()
        {
            return native_getHeader(this.nativeRef);
        }
        private native String native_getHeader(long _nativeRef);

        @Override
        public void setFirstName(String firstName)
        {
            // Java does no validation: null, empty or untrimmed names reach native code as given.
            native_setFirstName(this.nativeRef, firstName);
        }
        private native void native_setFirstName(long _nativeRef, String firstName);

        @Override
        public String getFirstName()
        {
            return native_getFirstName(this.nativeRef);
        }
        private native String native_getFirstName(long _nativeRef);

        @Override
        public void setLastName(String lastName)
        {
            native_setLastName(this.nativeRef, lastName);
        }
        private native void native_setLastName(long _nativeRef, String lastName);

        @Override
        public String getLastName()
        {
            return native_getLastName(this.nativeRef);
        }
        private native String native_getLastName(long _nativeRef);
    }
}
