/*
 * Declares the operations of a menu screen where the user picks what to do next: key input,
 * starting online, support, external or practice sessions, resuming or skipping a visit, the
 * inbox, patient history and an available-hours dialog. Boolean and integer queries report which
 * choices are enabled and how many history notifications exist. The nested proxy implements every
 * operation by passing the stored native handle to a matching private native method, so all
 * behaviour and state live on the native side. The Java side keeps only the handle and a flag that
 * makes releasing the native object happen at most once.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/** What to do menu screen */
public abstract class WhatToDoController {
    public abstract void enter(int keyCode);

    public abstract PatientEntry getSelectedPatient();

    public abstract void startOnlineSession();

    public abstract void startOnlineSupportSession();

    public abstract void seeDoctor();

    public abstract void skipResume();

    public abstract void resumeVisit();

    public abstract void checkInbox();

    public abstract void startExternalExam();

    public abstract void patientHistory();

    public abstract void tryPracticeMode();

    public abstract void startPracticeMode();

    /**
     * In the proxy these enable queries, like every other method here, ask the native object on
     * each call; nothing is cached in Java, so results can change between calls.
     */
    public abstract boolean enablePracticeMode();

    public abstract boolean enableOnlineExam();

    public abstract boolean enableOfflineExam();

    public abstract boolean enableOnlineSupport();

    public abstract boolean enablePatientHistory();

    public abstract boolean enableSendToClinician();

    /**
     * The count comes straight from native code; Java applies no range check, so callers should
     * not assume it is non-negative without checking.
     */
    public abstract int getHistoryNotifications();

    public abstract void showAvailableHoursDialog();

    /**
     * Each proxy wraps one native object; every overridden method is a one-line forward that
     * passes nativeRef as the first argument to its native counterpart.
     */
    private static final class CppProxy extends WhatToDoController {
        /**
         * Handle to the native object; it is final and is checked to be non-zero in the
         * constructor, so every native call receives the same non-zero value.
         */
        private final long nativeRef;
        /**
         * Guards nativeDestroy so it runs at most once, even if destroy is called explicitly,
         * called again, or reached later through finalize on another thread.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // Rejecting zero up front means a missing native object fails at construction rather
            // than at the first forwarded call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void destroy() {
            // getAndSet returns the previous value, so only the first caller sees false and
            // releases the native object; every later call is a no-op.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        /**
         * Fallback release when the garbage collector finalizes the proxy; if destroy already ran,
         * the flag makes this call do nothing.
         */
        protected void finalize() throws java.lang.Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public void enter(int keyCode) {
            // The key code is passed through unchanged; interpreting it is entirely up to the
            // native side.
            native_enter(this.nativeRef, keyCode);
        }

        private native void native_enter(long _nativeRef, int keyCode);

        @Override
        public PatientEntry getSelectedPatient() {
            return native_getSelectedPatient(this.nativeRef);
        }

        private native PatientEntry native_getSelectedPatient(long _nativeRef);

        @Override
        public void startOnlineSession() {
            native_startOnlineSession(this.nativeRef);
        }

        private native void native_startOnlineSession(long _nativeRef);

        @Override
        public void startOnlineSupportSession() {
            native_startOnlineSupportSession(this.nativeRef);
        }

        private native void native_startOnlineSupportSession(long _nativeRef);

        @Override
        public void seeDoctor() {
            native_seeDoctor(this.nativeRef);
        }

        private native void native_seeDoctor(long _nativeRef);

        @Override
        public void skipResume() {
            native_skipResume(this.nativeRef);
        }

        private native void native_skipResume(long _nativeRef);

        @Override
        public void resumeVisit() {
            native_resumeVisit(this.nativeRef);
        }

        private native void native_resumeVisit(long _nativeRef);

        @Override
        public void checkInbox() {
            native_checkInbox(this.nativeRef);
        }

        private native void native_checkInbox(long _nativeRef);

        @Override
        public void startExternalExam() {
            native_startExternalExam(this.nativeRef);
        }

        private native void native_startExternalExam(long _nativeRef);

        @Override
        public void patientHistory() {
            native_patientHistory(this.nativeRef);
        }

        private native void native_patientHistory(long _nativeRef);

        @Override
        public void tryPracticeMode() {
            native_tryPracticeMode(this.nativeRef);
        }

        private native void native_tryPracticeMode(long _nativeRef);

        @Override
        public void startPracticeMode() {
            native_startPracticeMode(this.nativeRef);
        }

        private native void native_startPracticeMode(long _nativeRef);

        @Override
        public boolean enablePracticeMode() {
            return native_enablePracticeMode(this.nativeRef);
        }

        private native boolean native_enablePracticeMode(long _nativeRef);

        @Override
        public boolean enableOnlineExam() {
            return native_enableOnlineExam(this.nativeRef);
        }

        private native boolean native_enableOnlineExam(long _nativeRef);

        @Override
        public boolean enableOfflineExam() {
            return native_enableOfflineExam(this.nativeRef);
        }

        private native boolean native_enableOfflineExam(long _nativeRef);

        @Override
        public boolean enableOnlineSupport() {
            return native_enableOnlineSupport(this.nativeRef);
        }

        private native boolean native_enableOnlineSupport(long _nativeRef);

        @Override
        public boolean enablePatientHistory() {
            return native_enablePatientHistory(this.nativeRef);
        }

        private native boolean native_enablePatientHistory(long _nativeRef);

        @Override
        public boolean enableSendToClinician() {
            return native_enableSendToClinician(this.nativeRef);
        }

        private native boolean native_enableSendToClinician(long _nativeRef);

        @Override
        public int getHistoryNotifications() {
            return native_getHistoryNotifications(this.nativeRef);
        }

        private native int native_getHistoryNotifications(long _nativeRef);

        @Override
        public void showAvailableHoursDialog() {
            native_showAvailableHoursDialog(this.nativeRef);
        }

        private native void native_showAvailableHoursDialog(long _nativeRef);
    }
}
