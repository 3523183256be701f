/*
 * Abstract API over a native object that reports whether the welcome screen needs opening or has
 * been dispatched, and that accepts next and discard commands. The nested CppProxy implements each
 * method by passing its stored handle to a matching native method. Besides that handle and a
 * destroyed flag, it keeps no state of its own.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AcademyContinueController {
    public abstract boolean isNeedOpenWelcomeScreen();

    public abstract boolean isWelcomeScreenDispatched();

    public abstract void callNext();

    public abstract void callDiscard();

    private static final class CppProxy extends AcademyContinueController
    {
        private final long nativeRef;
        /**
         * getAndSet tests and sets in one atomic step, so nativeDestroy runs at most once even
         * when destroy and finalize both run.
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
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback for proxies that were never destroyed explicitly; after an explicit destroy,
         * the flag makes this call do nothing.
         */
        protected void finalize() throws Throwable
        {
            destroy();
            super.finalize();
        }
        @Override
        public boolean isNeedOpenWelcomeScreen()
        {
            return native_isNeedOpenWelcomeScreen(this.nativeRef);
        }
        private native boolean native_isNeedOpenWelcomeScreen(long _nativeRef);

        @Override
        public boolean isWelcomeScreenDispatched()
        {
            return native_isWelcomeScreenDispatched(this.nativeRef);
        }
        private native boolean native_isWelcomeScreenDispatched(long _nativeRef);

        @Override
        public void callNext()
        {
            native_callNext(this.nativeRef);
        }
        private native void native_callNext(long _nativeRef);

        @Override
        public void callDiscard()
        {
            native_callDiscard(this.nativeRef);
        }
        private native void native_callDiscard(long _nativeRef);
    }
}
