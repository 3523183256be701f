/*
 * Offers native code a yes/no choice: accept and decline each forward to their own native method,
 * and navigation returns the NavigationController that native code supplies. The nested CppProxy
 * does the forwarding with its nativeRef handle, rejects a zero handle when constructed and frees
 * the native object once, by destroy or finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController {
    public abstract NavigationController navigation();

    public abstract void accept();

    public abstract void decline();

    private static final class CppProxy extends CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            // Runs nativeDestroy only for the first caller, since getAndSet has already set the
            // flag for everyone after.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        /**
         * Neither accept nor decline takes arguments or returns a value; the two differ only in
         * which native method they call.
         */
        public void accept()
        {
            native_accept(this.nativeRef);
        }
        private native void native_accept(long _nativeRef);

        public void decline()
        {
            native_decline(this.nativeRef);
        }
        private native void native_decline(long _nativeRef);
    }
}
