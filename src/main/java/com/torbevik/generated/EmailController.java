/*
 * An email controller API covering navigation, editable and confirm modes, and getting or setting
 * the email. A private proxy implements it by forwarding each call to native code with a stored
 * handle. nativeDestroy runs at most once, through an explicit destroy or through finalization.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EmailController {

	public abstract NavigationController navigation();

	public abstract boolean isEditableMode();

	public abstract boolean isConfirmMode();

	public abstract void setEmail(String email);

	public abstract String getEmail();

	private static final class CppProxy extends EmailController
	{
		private final long nativeRef;
		private final AtomicBoolean destroyed = new AtomicBoolean(false);

		private CppProxy(long nativeRef)
		{
			// A zero handle points at no native object, so construction fails at once rather than
			// on a later call.
			if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
			this.nativeRef = nativeRef;
		}

		public void destroy()
		{
			// getAndSet lets only the first caller see false, so destroy called twice, or racing
			// with finalize, releases the handle once.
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
		public boolean isEditableMode()
		{
			return native_isEditableMode(this.nativeRef);
		}
		private native boolean native_isEditableMode(long _nativeRef);

		@Override
		public boolean isConfirmMode()
		{
			return native_isConfirmMode(this.nativeRef);
		}
		private native boolean native_isConfirmMode(long _nativeRef);

		@Override
		public void setEmail(String _param)
		{
			native_setEmail(this.nativeRef, _param);
		}
		private native void native_setEmail(long _nativeRef, String _param);

		@Override
		public String getEmail()
		{
			return native_getEmail(this.nativeRef);
		}
		private native String native_getEmail(long _nativeRef);

		private native void nativeDestroy(long _nativeRef);
	}
}
