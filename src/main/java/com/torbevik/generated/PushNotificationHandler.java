/*
 * Passes push data from the Java side to a native handler through the private CppProxy, which
 * calls a native method with its nativeRef handle for each request. setPushToken passes the device
 * token on, and handlePushNotification passes the payload map together with a listener typed for a
 * result map and a NativeError. The proxy frees its native object once, through destroy or
 * finalization.
 */
package com.torbevik.generated;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PushNotificationHandler {
    abstract public void setPushToken(String pushToken);
    /**
     * Handles an incoming push notification.
     *
     * @param map Payload for the push notification
     * @param listener Listener for the result of the push notification
     */
    public abstract boolean handlePushNotification(HashMap<String,String> map, ResultListener<HashMap<String,String>,NativeError> listener);

    private static final class CppProxy extends PushNotificationHandler
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy()
        {
            if (!destroyed.getAndSet(true)) nativeDestroy(nativeRef);
        }

        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void setPushToken(String pushToken)
        {
            native_setPushToken(nativeRef, pushToken);
        }

        @Override
        public boolean handlePushNotification(HashMap<String,String> map, ResultListener<HashMap<String,String>,NativeError> listener)
        {
            // The boolean is whatever native code returns; this method adds no logic of its own.
            return native_handlePushNotification(nativeRef, map, listener);
        }

        private native void nativeDestroy(long nativeRef);
        private native void native_setPushToken(long nativeRef, String pushToken);
        private native boolean native_handlePushNotification(long nativeRef, HashMap<String,String> map, ResultListener<HashMap<String,String>,NativeError> listener);
    }
}
