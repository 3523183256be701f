/*
 * Starts a flow from an ordered list of step identifiers plus a string-to-string model map. The
 * nested proxy passes both collections, along with its native handle, to a native method. It keeps
 * no state apart from that handle and its destroyed flag.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlowRunner {

    public abstract void runFlow(ArrayList<String> flowSteps, HashMap<String,String> model);

    private static final class CppProxy extends FlowRunner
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
            // Only the first destroy call, whether explicit or from finalize, releases the native
            // object, because getAndSet flips the flag atomically.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void runFlow(ArrayList<String> flowSteps, HashMap<String,String> model)
        {
            native_runFlow(this.nativeRef, flowSteps, model);
        }
        private native void native_runFlow(long _nativeRef, ArrayList<String> flowSteps, HashMap<String,String> model);
    }
}
