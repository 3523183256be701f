/*
 * Abstract contract for an offline visit creation screen: choosing a provider, agreeing or
 * cancelling, reacting to a failed-creation alert, reading the consent text and looking up partner
 * organizations. One private implementation forwards each call to native code through a long
 * handle. The nested proxy passes its stored handle and any argument to a matching native method,
 * and returns that method's result unchanged. The handle is released once, either by destroy or
 * when the garbage collector finalizes the proxy.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CreateOfflineVisitController {
    public abstract void chooseProvider();

    public abstract PartnerOrganizationEntry getPartnerOrg();

    public abstract void agree();

    public abstract void cancel();

    public abstract void failedToCreateOfflineExamAlertPressed();

    public abstract String getOfflineIntegrationConsent();

    public abstract PartnerOrganizationEntry getPartnerOrgById(int id);

    /**
     * Only JNI or reflection can construct it, since its constructor is private and nothing in the
     * class calls it.
     */
    private static final class CppProxy extends CreateOfflineVisitController
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects 0, so every live proxy carries a nonzero handle to pass to the native
            // methods.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy()
        {
            // getAndSet flips the flag atomically and returns the prior value, so only the first
            // of repeated or concurrent destroy calls reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable
        {
            // Releases the handle if no explicit destroy happened; the flag turns any second
            // release into a no-op.
            destroy();
            super.finalize();
        }

        @Override
        public void chooseProvider()
        {
            native_chooseProvider(this.nativeRef);
        }
        private native void native_chooseProvider(long _nativeRef);

        @Override
        public PartnerOrganizationEntry getPartnerOrg()
        {
            return native_getPartnerOrg(this.nativeRef);
        }
        private native PartnerOrganizationEntry native_getPartnerOrg(long _nativeRef);

        @Override
        public void agree()
        {
            native_agree(this.nativeRef);
        }
        private native void native_agree(long _nativeRef);

        @Override
        public void cancel()
        {
            native_cancel(this.nativeRef);
        }
        private native void native_cancel(long _nativeRef);

        @Override
        public void failedToCreateOfflineExamAlertPressed()
        {
            native_failedToCreateOfflineExamAlertPressed(this.nativeRef);
        }
        private native void native_failedToCreateOfflineExamAlertPressed(long _nativeRef);

        @Override
        public String getOfflineIntegrationConsent()
        {
            return native_getOfflineIntegrationConsent(this.nativeRef);
        }
        private native String native_getOfflineIntegrationConsent(long _nativeRef);

        @Override
        public PartnerOrganizationEntry getPartnerOrgById(int id)
        {
            // The id is passed along untouched; what an unknown id yields is decided by native
            // code.
            return native_getPartnerOrgById(this.nativeRef, id);
        }
        private native PartnerOrganizationEntry native_getPartnerOrgById(long _nativeRef, int id);
    }
}
