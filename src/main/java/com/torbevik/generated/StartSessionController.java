/*
 * Declares the operations for entering, starting, resuming or leaving a session, and implements
 * them with a private proxy that relays each call, with its nonzero native handle, to a native
 * method. Three calls take a patient id as an int, and startSession also takes an ExamType; the
 * rest take no arguments. Nothing in Java keeps the selected patient, so getSelectedPatient always
 * asks native code.
 */
package com.torbevik.generated;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StartSessionController {
    private static final class CppProxy extends StartSessionController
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
        protected void finalize() throws java.lang.Throwable
        {
            destroy();
            super.finalize();
        }

        @Override
        public void enter(int patientId)
        {
            // patientId is passed as given; nothing here checks it against the patient returned by
            // getSelectedPatient.
            native_enter(this.nativeRef, patientId);
        }
        private native void native_enter(long _nativeRef, int patientId);

        @Override
        public PatientEntry getSelectedPatient()
        {
            return native_getSelectedPatient(this.nativeRef);
        }
        private native PatientEntry native_getSelectedPatient(long _nativeRef);

        @Override
        public void startSession(int patientId, ExamType examType)
        {
            // examType is forwarded as the same object reference, and a null ExamType is not
            // caught here.
            native_startSession(this.nativeRef, patientId, examType);
        }
        private native void native_startSession(long _nativeRef, int patientId, ExamType examType);

        @Override
        public void goBack(int patientId)
        {
            // Takes a patient id like enter and startSession, and forwards it unchecked.
            native_goBack(this.nativeRef, patientId);
        }
        private native void native_goBack(long _nativeRef, int patientId);

        @Override
        public void seeDoctor()
        {
            native_seeDoctor(this.nativeRef);
        }
        private native void native_seeDoctor(long _nativeRef);

        @Override
        public void startExternalExam()
        {
            native_startExternalExam(this.nativeRef);
        }
        private native void native_startExternalExam(long _nativeRef);

        @Override
        public void skipResume()
        {
            // skipResume and resumeVisit take no arguments, so the visit they act on is chosen by
            // state outside the call.
            native_skipResume(this.nativeRef);
        }
        private native void native_skipResume(long _nativeRef);

        @Override
        public void resumeVisit()
        {
            native_resumeVisit(this.nativeRef);
        }
        private native void native_resumeVisit(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }

    public abstract void enter(int patientId);

    public abstract PatientEntry getSelectedPatient();

    public abstract void startSession(int patientId, ExamType examType);

    public abstract void goBack(int patientId);

    public abstract void seeDoctor();

    public abstract void startExternalExam();

    public abstract void skipResume();

    public abstract void resumeVisit();
}
