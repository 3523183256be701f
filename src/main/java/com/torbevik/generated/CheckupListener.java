/*
 * Callback for checkup status changes, carrying the current screen as a CheckupViewType, a checkup
 * type string such as those in CheckupType, and optional CheckupData. Java code receives events by
 * subclassing it. The private CppProxy does the reverse: it holds a native handle and forwards
 * each call into native code.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listener interface for Native checkup events.
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public abstract class CheckupListener {
    /**
     * notify about checkup status change
     * @param viewType the checkup view type
     * @param checkupType the checkup type identifier
     * @param checkupData optional checkup data
     */
    public abstract void onCheckupStatus(CheckupViewType viewType, String checkupType, CheckupData checkupData);


    /**
     * No Java class outside this one can call the private constructor.
     */
    private static final class CppProxy extends CheckupListener
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle refers to no native object, so it is rejected at construction rather
            // than on the first forwarded call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            // getAndSet lets only the first caller, whether explicit or the finalizer, see false,
            // so nativeDestroy runs once for a handle.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Finalization is the fallback release when destroy was never called. A handle already
         * released is not freed twice because of the flag.
         */
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onCheckupStatus(CheckupViewType viewType, String checkupType, CheckupData checkupData)
        {
            native_onCheckupStatus(this.nativeRef, viewType, checkupType, checkupData);
        }
        private native void native_onCheckupStatus(long _nativeRef, CheckupViewType viewType, String checkupType, CheckupData checkupData);

        private native void nativeDestroy(long nativeRef);
    }
}
