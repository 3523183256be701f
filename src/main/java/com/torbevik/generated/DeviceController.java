/*
 * Abstract contract for the device side of a conference session. It starts a session with a WebRTC
 * platform client, reads the session id, connection status and ownership strings, and checks
 * connectivity either directly or through a callback. It also offers keyed subscription to remote
 * peer state updates. Callers can report a conference start failure and set instruction-playing
 * and help-block flags. A private proxy forwards each call, with its stored native handle, to a
 * matching native method.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DeviceController {
    public abstract void initSession(WebRTCPlatformClient client);

    public abstract String getConferenceSessionId();

    public abstract void isDeviceConnected(DataListener<Boolean> listener);

    public abstract boolean isDeviceConnectedSync();

    public abstract void subscribeOnDeviceStatus(DataListener<RemotePeerState> listener, String key);

    public abstract void unsubscribeOnDeviceStatus(String key);

    public abstract void failedToStartConference(String error);

    public abstract void setPlayingInstructionState(boolean isPlaying);

    public abstract void setHelpBlockStatus(boolean isBlocked);

    public abstract String getCurrentDeviceConnectionStatus();

    public abstract String getDeviceOwnership();

    /**
     * Keeps no Java state besides the handle and the destroyed flag, so every result, callbacks
     * included, comes from the native side.
     */
    private static final class CppProxy extends DeviceController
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
            // The previous value returned by getAndSet decides: false means this call is the first
            // and frees native state, while true means that was already done.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void initSession(WebRTCPlatformClient client)
        {
            native_initSession(this.nativeRef, client);
        }
        private native void native_initSession(long _nativeRef, WebRTCPlatformClient client);

        @Override
        public String getConferenceSessionId()
        {
            return native_getConferenceSessionId(this.nativeRef);
        }
        private native String native_getConferenceSessionId(long _nativeRef);

        @Override
        public void isDeviceConnected(DataListener<Boolean> listener)
        {
            // Answers through the listener instead of a return value, unlike
            // isDeviceConnectedSync, which returns the answer directly.
            native_isDeviceConnected(this.nativeRef, listener);
        }
        private native void native_isDeviceConnected(long _nativeRef, DataListener<Boolean> listener);

        @Override
        public boolean isDeviceConnectedSync()
        {
            return native_isDeviceConnectedSync(this.nativeRef);
        }
        private native boolean native_isDeviceConnectedSync(long _nativeRef);

        @Override
        public void subscribeOnDeviceStatus(DataListener<RemotePeerState> listener, String key)
        {
            // The key labels this subscription, so unsubscribeOnDeviceStatus can later remove it
            // by the same string; how a repeated key is treated is left to native code.
            native_subscribeOnDeviceStatus(this.nativeRef, listener, key);
        }
        private native void native_subscribeOnDeviceStatus(long _nativeRef, DataListener<RemotePeerState> listener, String key);

        @Override
        public void unsubscribeOnDeviceStatus(String key)
        {
            native_unsubscribeOnDeviceStatus(this.nativeRef, key);
        }
        private native void native_unsubscribeOnDeviceStatus(long _nativeRef, String key);

        @Override
        public void failedToStartConference(String error)
        {
            native_failedToStartConference(this.nativeRef, error);
        }
        private native void native_failedToStartConference(long _nativeRef, String error);

        @Override
        public void setPlayingInstructionState(boolean isPlaying)
        {
            native_setPlayingInstructionState(this.nativeRef, isPlaying);
        }
        private native void native_setPlayingInstructionState(long _nativeRef, boolean isPlaying);

        @Override
        public void setHelpBlockStatus(boolean isBlocked)
        {
            native_setHelpBlockStatus(this.nativeRef, isBlocked);
        }
        private native void native_setHelpBlockStatus(long _nativeRef, boolean isBlocked);

        @Override
        public String getCurrentDeviceConnectionStatus()
        {
            // Returns the native status string unchanged; the Java side does no mapping to an enum
            // or constant.
            return native_getCurrentDeviceConnectionStatus(this.nativeRef);
        }
        private native String native_getCurrentDeviceConnectionStatus(long _nativeRef);

        @Override
        public String getDeviceOwnership()
        {
            // Likewise returned as a raw string, not a typed value, so callers compare it
            // themselves.
            return native_getDeviceOwnership(this.nativeRef);
        }
        private native String native_getDeviceOwnership(long _nativeRef);
    }
}
