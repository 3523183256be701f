/*
 * Exposes navigation, the partner organization, and instruction, phone number and title strings
 * for ending the offline flow, plus two void actions that open confirmation dialogs. Each call
 * goes through a private proxy to native code using a nonzero handle. Every getter returns
 * whatever native code hands back, with no caching on the Java side.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ExamForwardSentController {

	public abstract NavigationController navigation();

	public abstract PartnerOrganizationEntry getPartnerOrg();

	public abstract String getOfflineIntegrationAppInstruction();

	public abstract String getEndOfflineFlowPhoneNumber();

	public abstract String getEndOfflineFlowScreenTitle();
    
    public abstract String getOfflineIntegrationPhoneInstruction();

	public abstract void openAreYouSureDialog();

	public abstract void openAreYouSureDialogClose();

	private static final class CppProxy extends ExamForwardSentController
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
			// Only the first destroy frees the native object; later calls and the finalizer see
			// true and do nothing.
			boolean destroyed = this.destroyed.getAndSet(true);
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
		public PartnerOrganizationEntry getPartnerOrg()
		{
			// The entry comes straight from native code, and the proxy does no null check on it.
			return native_getPartnerOrg(this.nativeRef);
		}
		private native PartnerOrganizationEntry native_getPartnerOrg(long _nativeRef);

		@Override
		public String getOfflineIntegrationAppInstruction()
		{
			return native_getOfflineIntegrationAppInstruction(this.nativeRef);
		}
		private native String native_getOfflineIntegrationAppInstruction(long _nativeRef);

		@Override
		public String getEndOfflineFlowPhoneNumber()
		{
			return native_getEndOfflineFlowPhoneNumber(this.nativeRef);
		}
		private native String native_getEndOfflineFlowPhoneNumber(long _nativeRef);

		@Override
		public String getEndOfflineFlowScreenTitle()
		{
			return native_getEndOfflineFlowScreenTitle(this.nativeRef);
		}
		private native String native_getEndOfflineFlowScreenTitle(long _nativeRef);

        public String getOfflineIntegrationPhoneInstruction(){
            return native_getOfflineIntegrationPhoneInstruction(this.nativeRef);
        }
        private native String native_getOfflineIntegrationPhoneInstruction(long _nativeRef);

		@Override
		public void openAreYouSureDialog()
		{
			native_openAreYouSureDialog(this.nativeRef);
		}
		private native void native_openAreYouSureDialog(long _nativeRef);

		@Override
		public void openAreYouSureDialogClose()
		{
			native_openAreYouSureDialogClose(this.nativeRef);
		}
		private native void native_openAreYouSureDialogClose(long _nativeRef);

		private native void nativeDestroy(long _nativeRef);
	}
}
