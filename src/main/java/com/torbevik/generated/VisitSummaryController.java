/*
 * Gives a visit summary screen its calls: reading the visit as a VisitEntry, reaching the
 * PlatformController, and querying booleans that decide popup and online mode and which menu items
 * to add. It also triggers actions such as showing exams, sharing an exam, and the send call. A
 * private nested proxy implements every method by passing its stored native handle to a matching
 * native method. All state and logic therefore sit on the native side, and the Java object only
 * carries the handle.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VisitSummaryController {
    public abstract PlatformController platformController();

    public abstract VisitEntry getVisitSummary();

    public abstract void showVisitExams();

    public abstract boolean isPopup();

    public abstract boolean isOnlineSummary();

    public abstract boolean addCloseMenuItem();

    public abstract boolean addShareMenuItem();

    public abstract void shareExam();

    public abstract boolean isAmwellShareMode();

    public abstract void sendToAmwellOnline();

    private static final class CppProxy extends VisitSummaryController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle is refused here, so every call forwarded below uses a non-zero value.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void destroy() {
            // The atomic swap makes nativeDestroy run at most once, even if destroy and the
            // finalizer run at the same time.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws java.lang.Throwable {
            // Frees the native side when the collector finalizes a proxy that was never destroyed.
            // If destroy already ran, the flag turns this call into a no-op.
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController()
        {
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public VisitEntry getVisitSummary()
        {
            // The VisitEntry is built by native code. The proxy keeps no copy, so each call asks
            // the native side again and may get a new object.
            return native_getVisitSummary(this.nativeRef);
        }
        private native VisitEntry native_getVisitSummary(long _nativeRef);

        @Override
        public void showVisitExams()
        {
            native_showVisitExams(this.nativeRef);
        }
        private native void native_showVisitExams(long _nativeRef);

        @Override
        public boolean isPopup()
        {
            return native_isPopup(this.nativeRef);
        }
        private native boolean native_isPopup(long _nativeRef);

        @Override
        public boolean isOnlineSummary()
        {
            return native_isOnlineSummary(this.nativeRef);
        }
        private native boolean native_isOnlineSummary(long _nativeRef);

        @Override
        public boolean addCloseMenuItem()
        {
            return native_addCloseMenuItem(this.nativeRef);
        }
        private native boolean native_addCloseMenuItem(long _nativeRef);

        @Override
        public boolean addShareMenuItem()
        {
            return native_addShareMenuItem(this.nativeRef);
        }
        private native boolean native_addShareMenuItem(long _nativeRef);

        @Override
        public void shareExam()
        {
            native_shareExam(this.nativeRef);
        }
        private native void native_shareExam(long _nativeRef);

        @Override
        public boolean isAmwellShareMode()
        {
            return native_isAmwellShareMode(this.nativeRef);
        }
        private native boolean native_isAmwellShareMode(long _nativeRef);

        @Override
        public void sendToAmwellOnline()
        {
            native_sendToAmwellOnline(this.nativeRef);
        }
        private native void native_sendToAmwellOnline(long _nativeRef);
    }
}
