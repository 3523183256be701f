/*
 * Gives a billing web view its starting URL and a script string, both taken from native code.
 * handleUrl passes each URL to native code for a yes/no answer, and exitToMain hands control back.
 * The nested CppProxy forwards every call with its nativeRef handle and frees that handle once, by
 * destroy or by finalize.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BillingWebViewController {
    public abstract NavigationController navigation();

    public abstract String getUrl();

    /**
     * Returned as one String exactly as native code produced it; the Java side does not parse or
     * check it.
     */
    public abstract String getBillingWebViewScript();

    public abstract void exitToMain();

    /**
     * Returns the native boolean for the given url unchanged; what true or false means is decided
     * by the native implementation, not here.
     */
    public abstract boolean handleUrl(String url);

    private static final class CppProxy extends BillingWebViewController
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
            // getAndSet lets only the first caller, whether destroy itself or the finalizer, reach
            // nativeDestroy.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);

        @Override
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }

        public NavigationController navigation()
        {
            return native_navigation(this.nativeRef);
        }
        private native NavigationController native_navigation(long _nativeRef);

        public String getUrl()
        {
            return native_getUrl(this.nativeRef);
        }
        private native String native_getUrl(long _nativeRef);

        public String getBillingWebViewScript()
        {
            return native_getBillingWebViewScript(this.nativeRef);
        }
        private native String native_getBillingWebViewScript(long _nativeRef);

        public void exitToMain()
        {
            native_exitToMain(this.nativeRef);
        }
        private native void native_exitToMain(long _nativeRef);

        public boolean handleUrl(String url)
        {
            return native_handleUrl(this.nativeRef, url);
        }
        private native boolean native_handleUrl(long _nativeRef, String url);
    }
}
