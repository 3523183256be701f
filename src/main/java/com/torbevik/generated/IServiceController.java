/*
 * Declares a contract for service lifecycle, session and logging checks, plus a proxy that
 * forwards each call over JNI to a native object named by a handle. CppProxy checks that the
 * handle is nonzero, then passes it as the first argument of every private native method. Its
 * no-argument destroy frees the native object at most once, guarded by an atomic flag. The
 * finalizer takes the same path, so a proxy that is never released is still freed when it is
 * collected.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class IServiceController {

    public abstract void active(String serviceName, boolean shouldReloadTranslations);

    public abstract void deactive(String serviceName);

    public abstract void destroy(String serviceName);

    public abstract void stopBackgroundProcesses(boolean clearTranslations);

    public abstract void subscribeOnSessionTimeOut(DataListener<Boolean> listener);

    public abstract boolean isUserLoggedIn();

    public abstract boolean isInPairingSession();

    public abstract boolean hasKnownScreensInStack();

    public abstract void onLogout();

    public abstract boolean canSendLogs();

    /**
     * The constructor is private and nothing in the class calls it, so proxies come from native
     * code through JNI rather than from new.
     */
    private static final class CppProxy extends IServiceController
    {
        private final long nativeRef;
        /**
         * Becomes true when the release first runs, so nativeDestroy is never called twice for the
         * same handle.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet reads and writes in one atomic step, so if destroy races with itself or
            // with finalize, exactly one caller sees false and frees the native object.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Runs on the finalizer thread once the proxy is unreachable; destroy frees the native
         * peer if the owner never did, and does nothing if it already ran.
         */
        protected void finalize() throws java.lang.Throwable    
        {
            destroy();
            super.finalize();
        }
        @Override
        public void active(String serviceName, boolean shouldReloadTranslations)
        {
            native_active(this.nativeRef, serviceName, shouldReloadTranslations);
        }
        private native void native_active(long _nativeRef, String serviceName, boolean shouldReloadTranslations);

        @Override
        public void deactive(String serviceName)
        {
            native_deactive(this.nativeRef, serviceName);
        }
        private native void native_deactive(long _nativeRef, String serviceName);

        @Override
        public void destroy(String serviceName)
        {
            native_destroy(this.nativeRef, serviceName);
        }
        private native void native_destroy(long _nativeRef, String serviceName);

        @Override
        public void stopBackgroundProcesses(boolean clearTranslations)
        {
            native_stopBackgroundProcesses(this.nativeRef, clearTranslations);
        }
        private native void native_stopBackgroundProcesses(long _nativeRef, boolean clearTranslations);

        @Override
        public void subscribeOnSessionTimeOut(DataListener<Boolean> listener)
        {
            native_subscribeOnSessionTimeOut(this.nativeRef, listener);
        }
        private native void native_subscribeOnSessionTimeOut(long _nativeRef, DataListener<Boolean> listener);

        @Override
        public boolean isUserLoggedIn()
        {
            return native_isUserLoggedIn(this.nativeRef);
        }
        private native boolean native_isUserLoggedIn(long _nativeRef);

        @Override
        public boolean isInPairingSession()
        {
            return native_isInPairingSession(this.nativeRef);
        }
        private native boolean native_isInPairingSession(long _nativeRef);

        @Override
        public boolean hasKnownScreensInStack()
        {
            return native_hasKnownScreensInStack(this.nativeRef);
        }
        private native boolean native_hasKnownScreensInStack(long _nativeRef);

        @Override
        public void onLogout()
        {
            native_onLogout(this.nativeRef);
        }
        private native void native_onLogout(long _nativeRef);

        @Override
        public boolean canSendLogs()
        {
            return native_canSendLogs(this.nativeRef);
        }
        private native boolean native_canSendLogs(long _nativeRef);
    }
}
