/*
 * Declares two read operations, navigation and a list of instructions, and implements them with a
 * private proxy. The proxy relays each call, with its nonzero native handle, to a native method.
 * The handle is freed at most once, from destroy or finalize.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartGeneralImpressionController {
    private static final class CppProxy extends StartGeneralImpressionController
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
            // Only the caller that first flips the flag frees the handle; a destroy after
            // finalize, or the reverse, does nothing.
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
        public ArrayList<GeneralImpressionInstruction> getGeneralImpressionInstructions()
        {
            // Returns the ArrayList built natively without copying it, so callers receive that
            // same object. Nothing is cached, so each call crosses JNI again.
            return native_getGeneralImpressionInstructions(this.nativeRef);
        }
        private native ArrayList<GeneralImpressionInstruction> native_getGeneralImpressionInstructions(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }

    public abstract NavigationController navigation();

    public abstract ArrayList<GeneralImpressionInstruction> getGeneralImpressionInstructions();
}
