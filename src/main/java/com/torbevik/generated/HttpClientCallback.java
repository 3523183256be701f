/*
 * Abstract callback for an HTTP request, with a success path that carries the status code and body
 * and a network error path. CppProxy forwards either one, with its native handle, to native code
 * and frees that handle at most once.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callback of an HttpPlatformClient request: the response code and body, or a network error.
 */
public abstract class HttpClientCallback {
    public abstract void onSuccess(short httpCode, String data);
    public abstract void onNetworkError();

    private static final class CppProxy extends HttpClientCallback {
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
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void onSuccess(short httpCode, String data) {
            // The status code is a Java short, signed from -32768 to 32767, so any HTTP code from
            // 100 to 599 fits. The body string goes through as is.
            native_onSuccess(this.nativeRef, httpCode, data);
        }
        private native void native_onSuccess(long _nativeRef, short httpCode, String data);

        @Override
        public void onNetworkError() {
            native_onNetworkError(this.nativeRef);
        }
        private native void native_onNetworkError(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
