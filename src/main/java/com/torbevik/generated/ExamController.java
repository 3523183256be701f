/*
 * An exam controller API: enter with an id and an ExamType, query the current type, go back, init
 * callbacks, end offline and reset. A private proxy forwards each call to native code through a
 * handle that must be nonzero. That handle is released once, on destroy or on finalization.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ExamController {

	public abstract void enter(int expantionId,
		ExamType examType);

	public abstract ExamType examType();

	public abstract void back();

	public abstract void initCallbacks();

	public abstract void endOffline();

	public abstract void reset();

	private static final class CppProxy extends ExamController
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
			if (!destroyed) nativeDestroy(this.nativeRef);
		}
		/**
		 * finalize is the fallback release for proxies never destroyed explicitly; since destroy
		 * is guarded, an earlier explicit destroy makes this a no-op.
		 */
		protected void finalize() throws java.lang.Throwable
		{
			destroy();
			super.finalize();
		}

		@Override
		public void enter(int expansionId,
			ExamType examType)
		{
			// The id and type pass unchanged to native code along with the handle, and the Java
			// side checks neither, not even for a null examType.
			native_enter(this.nativeRef,expansionId,examType);
		}
		private native void native_enter(long _nativeRef,int expansionId,
			ExamType examType);

		@Override
		public ExamType examType()
		{
			return native_examType(this.nativeRef);
		}
		private native ExamType native_examType(long _nativeRef);

		@Override
		public void back()
		{
			native_back(this.nativeRef);
		}
		private native void native_back(long _nativeRef);

		@Override
		public void initCallbacks()
		{
			native_initCallbacks(this.nativeRef);
		}
		private native void native_initCallbacks(long _nativeRef);

		@Override
		public void endOffline()
		{
			native_endOffline(this.nativeRef);
		}
		private native void native_endOffline(long _nativeRef);

		@Override
		public void reset()
		{
			native_reset(this.nativeRef);
		}
		private native void native_reset(long _nativeRef);

		private native void nativeDestroy(long _nativeRef);
	}
}
