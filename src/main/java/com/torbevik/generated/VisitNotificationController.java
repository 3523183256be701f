/*
 * Declares three visit actions, two of which take a visit id. A private nested proxy implements
 * them by holding a native handle and forwarding each call, with that handle, to a matching native
 * method. The proxy frees its native side at most once, either on an explicit destroy or when the
 * object is finalized.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VisitNotificationController {
    public abstract void abortVisit(int id);

    public abstract void checkVisit(int id);

    public abstract void checkNewVisitNotes();

    private static final class CppProxy extends VisitNotificationController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy() {
            // getAndSet swaps in true and returns the old value in one atomic step. Only the first
            // of several destroy calls, including the one from finalize, reaches nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void abortVisit(int id)
        {
            native_abortVisit(this.nativeRef, id);
        }
        private native void native_abortVisit(long _nativeRef, int id);

        @Override
        public void checkVisit(int id)
        {
            native_checkVisit(this.nativeRef, id);
        }
        private native void native_checkVisit(long _nativeRef, int id);

        @Override
        public void checkNewVisitNotes()
        {
            native_checkNewVisitNotes(this.nativeRef);
        }
        private native void native_checkNewVisitNotes(long _nativeRef);
    }
}
