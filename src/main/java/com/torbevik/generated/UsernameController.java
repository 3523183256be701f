/*
 * Defines the Java face of a controller whose logic runs in native code: it reads and sets a
 * username, reports editable and confirm modes, and hands out a NavigationController. Callers use
 * the abstract methods, and the nested CppProxy forwards each one to a native function along with
 * the handle it wraps. The handle must be non-zero when the proxy is built. destroy and finalize
 * both release it, and an atomic flag limits the release to one call, whichever comes first.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class UsernameController {
    
    public abstract NavigationController navigation();

    public abstract boolean isEditableMode();

    public abstract boolean isConfirmMode();

    public abstract void setUsername(String username);

    public abstract String getUsername();

    private static final class CppProxy extends UsernameController
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        /**
         * Rejects a zero handle up front, so every later native call receives a non-zero
         * reference.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet returns the old flag and sets it in one atomic step, so when destroy runs
            // twice or races with finalize, only the first call reaches nativeDestroy.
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
        public boolean isEditableMode()
        {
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
        public void setUsername(String username)
        {
            // Passes the string exactly as given straight to native code.
            native_setUsername(this.nativeRef, username);
        }
        private native void native_setUsername(long _nativeRef, String username);

        @Override
        public String getUsername()
        {
            return native_getUsername(this.nativeRef);
        }
        private native String native_getUsername(long _nativeRef);
    }
}
