/*
 * Abstract contract with a single action handler that takes a string-to-string map. A private
 * proxy implements it by passing the map and its stored native handle to native code.
 */
package com.torbevik.generated;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DialogController {
    public abstract void handleAction(HashMap<String, String> action);

    private static final class CppProxy extends DialogController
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
        public void handleAction(HashMap<String, String> action)
        {
            // The map crosses as the concrete HashMap type, so callers must build a HashMap, not
            // just any Map; keys and values are not inspected in Java.
            native_handleAction(this.nativeRef, action);
        }
        private native void native_handleAction(long _nativeRef, HashMap<String, String> action);
    }
}
