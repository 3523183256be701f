/*
 * Defines an abstract callback that receives AlgoData, with a private subclass whose onAlgoData
 * hands the data and its stored native handle to a native method; the handle is freed at most once
 * through an atomic destroy guard.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listener used to receive AlgoData object
 */
public abstract class AlgoDataListener {
    /**
     * Algo data listener, receives the AlgoData object via callback
     */
    public abstract void onAlgoData(AlgoData data);

    private static final class CppProxy extends AlgoDataListener {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Finalization calls destroy before the superclass finalizer, so a proxy that was never
         * destroyed explicitly still frees its handle when finalized.
         */
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onAlgoData(AlgoData data) {
            native_onAlgoData(this.nativeRef, data);
        }
        private native void native_onAlgoData(long _nativeRef, AlgoData data);

        private native void nativeDestroy(long nativeRef);
    }
}
