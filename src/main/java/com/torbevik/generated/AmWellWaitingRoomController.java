/*
 * Abstract controller for the waiting room and the end of a visit. It reports the call state and
 * the start of the doctor video, shows a survey of a given SurveyType, and triggers two kinds of
 * visit transfer. The nested CppProxy sends each of these, with its native handle, to a matching
 * native method. None of them returns a value except platformController.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Controller to manage the AmWell waiting room and the end of the visit
 */
public abstract class AmWellWaitingRoomController {
    public abstract PlatformController platformController();
    public abstract void setAmwellCallState(boolean inCall);
    public abstract void videoWithDoctorStarted();
    public abstract void showSurvey(SurveyType type);
    public abstract void visitTransfer();
    public abstract void visitTransferToWaitingRoom();

    private static final class CppProxy extends AmWellWaitingRoomController {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void destroy() {
            boolean destroyed = this.destroyed.getAndSet(true);
            // Frees the handle only on the first destroy, since getAndSet hands back the previous
            // flag.
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        protected void finalize() throws Throwable {
            destroy();
            super.finalize();
        }

        @Override
        public PlatformController platformController() {
            return native_platformController(this.nativeRef);
        }
        private native PlatformController native_platformController(long _nativeRef);

        @Override
        public void setAmwellCallState(boolean inCall) {
            // Both true and false are forwarded unchanged, so this one method carries the call
            // state in either direction.
            native_setAmwellCallState(this.nativeRef, inCall);
        }
        private native void native_setAmwellCallState(long _nativeRef, boolean inCall);

        @Override
        public void videoWithDoctorStarted() {
            native_videoWithDoctorStarted(this.nativeRef);
        }
        private native void native_videoWithDoctorStarted(long _nativeRef);

        @Override
        public void showSurvey(SurveyType type) {
            // The SurveyType enum value passes straight through, and which survey appears is
            // decided natively.
            native_showSurvey(this.nativeRef, type);
        }
        private native void native_showSurvey(long _nativeRef, SurveyType type);

        @Override
        public void visitTransfer() {
            native_visitTransfer(this.nativeRef);
        }
        private native void native_visitTransfer(long _nativeRef);

        @Override
        public void visitTransferToWaitingRoom() {
            native_visitTransferToWaitingRoom(this.nativeRef);
        }
        private native void native_visitTransferToWaitingRoom(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
