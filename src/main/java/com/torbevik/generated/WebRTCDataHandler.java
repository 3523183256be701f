/*
 * Receives three kinds of event: a text message, an error text, and a change of RemotePeerState.
 * It is the type that WebRTCPlatformClient.setDataHandler accepts. A private nested proxy lets a
 * native object stand behind this type by forwarding each event with its handle to a matching
 * native method.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WebRTCDataHandler {
    public abstract void handleMessage(String text);

    public abstract void handleError(String message);

    public abstract void handleState(RemotePeerState state);

    private static final class CppProxy extends WebRTCDataHandler {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy() {
            // The atomic getAndSet lets only the first destroy free the native handle, so a later
            // finalize call is harmless.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void handleMessage(String text)
        {
            // Text goes through as it is; a null string is passed on without any Java-side check.
            native_handleMessage(this.nativeRef, text);
        }
        private native void native_handleMessage(long _nativeRef, String text);

        @Override
        public void handleError(String message)
        {
            native_handleError(this.nativeRef, message);
        }
        private native void native_handleError(long _nativeRef, String message);

        @Override
        public void handleState(RemotePeerState state)
        {
            native_handleState(this.nativeRef, state);
        }
        private native void native_handleState(long _nativeRef, RemotePeerState state);
    }
}
