/*
 * Academy API whose nested CppProxy implements every method by forwarding it to a native method
 * keyed by a stored handle. Callers drive the flow through void commands such as open, continue,
 * dialog answers, step moves and reports. They read state through getters that return step,
 * position, progress and patient values built by the native call, and they register listeners for
 * connectivity, checkup and algorithm data. No Java state exists besides the handle and a
 * destroyed flag, so every answer, including a repeated getter call, comes from the native object
 * at the moment of the call.
 */
package com.torbevik.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
  * Controller for academy.
  */
public abstract class AcademyController {
    /**
     * Returns whatever NavigationController the native call produces; the proxy does not cache it,
     * so two calls may not yield the same object.
     */
    public abstract NavigationController navigation();

    public abstract void openAcademy();

    public abstract void checkAcademyFlowConfiguration();

    public abstract boolean isFirstTime();

    public abstract void continueAcademy();

    public abstract void openAcademyExitDialog();

    public abstract void openAcademySkipDialog();

    /**
     * Each dialog answer is its own no-argument command rather than one method taking a choice.
     * Adding a dialog option means adding an abstract method here, an override in CppProxy and its
     * native counterpart.
     */
    public abstract void continueDialogMaybeLater();

    public abstract void continueDialogDontSuggestAgain();

    public abstract void exitDialogComplete();

    public abstract void exitDialogExit();

    public abstract void skipDialogCancel();

    public abstract void skipDialogSkip();

    public abstract void onlineExamIsActiveDialogOk();

    public abstract void offlineExamIsActiveDialogYes();

    public abstract void offlineExamIsActiveDialogNo();

    public abstract void exitAndContinueToOnlineVisit();

    public abstract void discardAndExit();

    /**
     * Sub-step moves come in two pairs; the FromCheckup pair reaches different native entry points
     * than the plain pair, so the two are not interchangeable at the Java level.
     */
    public abstract void moveToPreviousSubStep();

    public abstract void moveToNextSubStep();

    public abstract void skipAcademyStep();

    public abstract void moveToPreviousSubStepFromCheckup();

    public abstract void moveToNextSubStepFromCheckup();

    /**
     * The boolean is forwarded exactly as given; the Java side neither checks nor stores it.
     */
    public abstract void tryLockDevice(boolean success);

    /**
     * Both progress getters return the ArrayList produced by their own native call. Because they
     * are separate entry points, the splash list need not match the regular one.
     */
    public abstract ArrayList<AcademyProgressItem> getAcademyProgress();

    public abstract ArrayList<AcademyProgressItem> getAcademyProgressForSplash();

    /**
     * Step and sub-step are read from native code on every call, so a value read before a move or
     * skip command may differ from one read after it.
     */
    public abstract AcademyStep getAcademyStep();

    public abstract AcademySubStep getAcademySubStep();

    /**
     * Step and sub-step positions share the AcademyStepPositionAndCount type but come from
     * different native calls.
     */
    public abstract AcademyStepPositionAndCount getStepPosition();

    public abstract AcademyStepPositionAndCount getSubstepPosition();

    /**
     * The patient is returned as the native call builds it; the proxy adds no null handling or
     * defaulting.
     */
    public abstract PatientEntry getDefaultPatient();

    /**
     * Listeners are handed straight to native code and are not stored in any Java field of the
     * proxy. This class also offers no matching method to unregister them.
     */
    public abstract void listenForTdConnectivityStatus(ResultListener<TdNetworkMode, NativeError> resultListener);

    public abstract void listenToCheckupStatus(CheckupListener checkupListener);

    public abstract void listenToAlgoData(AlgoDataListener algoListener);

    /**
     * help forwards free text and cancelHelp takes nothing; the text reaches native code without
     * any null or length check.
     */
    public abstract void help(String text);

    public abstract void cancelHelp();

    /**
     * Both delays are floats read from native code on each call, with no unit conversion or bounds
     * applied on the Java side.
     */
    public abstract float uvulaDetectionDelay();

    public abstract float earDrumDetectionDelay();

    public abstract void reportSeenVideoFully();

    /**
     * progress is forwarded unchecked, so any value, including negative numbers or NaN, reaches
     * native code unchanged.
     */
    public abstract void setVideoPlayingProgress(float progress);

    /**
     * The report methods each take an identifier string that is forwarded without validation;
     * complete, repeat and replay are separate native entry points.
     */
    public abstract void reportStepComplete(String identifier);

    public abstract void reportStepRepeat(String identifier);

    public abstract void reportReplayAcademyTutorial(String identifier);

    /**
     * Each override calls a private native method named with a native_ prefix, passing nativeRef
     * first and the caller's arguments after it. To add an operation, declare the abstract method,
     * its override here and the native method together, or the call will have no native target.
     */
    private static final class CppProxy extends AcademyController
    {
        /**
         * Opaque handle sent as the first argument of every native call; it is fixed at
         * construction and never changes.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first destroy; it is never reset.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is rejected with a RuntimeException, so any constructed proxy holds a
         * nonzero reference.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        /**
         * getAndSet returns the previous flag, so only the first caller sees false and runs
         * nativeDestroy. For example, if destroy is called and finalize later calls destroy again,
         * nativeDestroy runs exactly once.
         */
        public void destroy()
        {
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Lets garbage collection release the native object when destroy was never called;
         * super.finalize runs after the release.
         */
        protected void finalize() throws Throwable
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
        public void openAcademy()
        {
            native_openAcademy(this.nativeRef);
        }
        private native void native_openAcademy(long _nativeRef);

        @Override
        public void checkAcademyFlowConfiguration()
        {
            native_checkAcademyFlowConfiguration(this.nativeRef);
        }
        private native void native_checkAcademyFlowConfiguration(long _nativeRef);

        @Override
        public boolean isFirstTime()
        {
            return native_isFirstTime(this.nativeRef);
        }
        private native boolean native_isFirstTime(long _nativeRef);

        @Override
        public void continueAcademy()
        {
            native_continueAcademy(this.nativeRef);
        }
        private native void native_continueAcademy(long _nativeRef);

        @Override
        public void openAcademyExitDialog()
        {
            native_openAcademyExitDialog(this.nativeRef);
        }
        private native void native_openAcademyExitDialog(long _nativeRef);

        @Override
        public void openAcademySkipDialog()
        {
            native_openAcademySkipDialog(this.nativeRef);
        }
        private native void native_openAcademySkipDialog(long _nativeRef);

        @Override
        public void continueDialogMaybeLater()
        {
            native_continueDialogMaybeLater(this.nativeRef);
        }
        private native void native_continueDialogMaybeLater(long _nativeRef);

        @Override
        public void continueDialogDontSuggestAgain()
        {
            native_continueDialogDontSuggestAgain(this.nativeRef);
        }
        private native void native_continueDialogDontSuggestAgain(long _nativeRef);

        @Override
        public void exitDialogComplete()
        {
            native_exitDialogComplete(this.nativeRef);
        }
        private native void native_exitDialogComplete(long _nativeRef);

        @Override
        public void exitDialogExit()
        {
            native_exitDialogExit(this.nativeRef);
        }
        private native void native_exitDialogExit(long _nativeRef);

        @Override
        public void skipDialogCancel()
        {
            native_skipDialogCancel(this.nativeRef);
        }
        private native void native_skipDialogCancel(long _nativeRef);

        @Override
        public void skipDialogSkip()
        {
            native_skipDialogSkip(this.nativeRef);
        }
        private native void native_skipDialogSkip(long _nativeRef);

        @Override
        public void onlineExamIsActiveDialogOk()
        {
            native_onlineExamIsActiveDialogOk(this.nativeRef);
        }
        private native void native_onlineExamIsActiveDialogOk(long _nativeRef);

        @Override
        public void offlineExamIsActiveDialogYes()
        {
            native_offlineExamIsActiveDialogYes(this.nativeRef);
        }
        private native void native_offlineExamIsActiveDialogYes(long _nativeRef);

        @Override
        public void offlineExamIsActiveDialogNo()
        {
            native_offlineExamIsActiveDialogNo(this.nativeRef);
        }
        private native void native_offlineExamIsActiveDialogNo(long _nativeRef);

        @Override
        public void exitAndContinueToOnlineVisit()
        {
            native_exitAndContinueToOnlineVisit(this.nativeRef);
        }
        private native void native_exitAndContinueToOnlineVisit(long _nativeRef);

        @Override
        public void discardAndExit()
        {
            native_discardAndExit(this.nativeRef);
        }
        private native void native_discardAndExit(long _nativeRef);

        @Override
        public void moveToPreviousSubStep()
        {
            native_moveToPreviousSubStep(this.nativeRef);
        }
        private native void native_moveToPreviousSubStep(long _nativeRef);

        @Override
        public void moveToNextSubStep()
        {
            native_moveToNextSubStep(this.nativeRef);
        }
        private native void native_moveToNextSubStep(long _nativeRef);

        @Override
        public void skipAcademyStep()
        {
            native_skipAcademyStep(this.nativeRef);
        }
        private native void native_skipAcademyStep(long _nativeRef);

        @Override
        public void moveToPreviousSubStepFromCheckup()
        {
            native_moveToPreviousSubStepFromCheckup(this.nativeRef);
        }
        private native void native_moveToPreviousSubStepFromCheckup(long _nativeRef);

        @Override
        public void moveToNextSubStepFromCheckup()
        {
            native_moveToNextSubStepFromCheckup(this.nativeRef);
        }
        private native void native_moveToNextSubStepFromCheckup(long _nativeRef);

        @Override
        public void tryLockDevice(boolean success)
        {
            native_tryLockDevice(this.nativeRef, success);
        }
        private native void native_tryLockDevice(long _nativeRef, boolean success);

        @Override
        public ArrayList<AcademyProgressItem> getAcademyProgress()
        {
            // The list is returned exactly as the native method creates it, with no copying or
            // wrapping in Java.
            return native_getAcademyProgress(this.nativeRef);
        }
        private native ArrayList<AcademyProgressItem> native_getAcademyProgress(long _nativeRef);

        @Override
        public ArrayList<AcademyProgressItem> getAcademyProgressForSplash()
        {
            return native_getAcademyProgressForSplash(this.nativeRef);
        }
        private native ArrayList<AcademyProgressItem> native_getAcademyProgressForSplash(long _nativeRef);

        @Override
        public AcademyStep getAcademyStep()
        {
            return native_getAcademyStep(this.nativeRef);
        }
        private native AcademyStep native_getAcademyStep(long _nativeRef);

        @Override
        public AcademySubStep getAcademySubStep()
        {
            return native_getAcademySubStep(this.nativeRef);
        }
        private native AcademySubStep native_getAcademySubStep(long _nativeRef);

        @Override
        public AcademyStepPositionAndCount getStepPosition()
        {
            return native_getStepPosition(this.nativeRef);
        }
        private native AcademyStepPositionAndCount native_getStepPosition(long _nativeRef);

        @Override
        public AcademyStepPositionAndCount getSubstepPosition()
        {
            return native_getSubstepPosition(this.nativeRef);
        }
        private native AcademyStepPositionAndCount native_getSubstepPosition(long _nativeRef);

        @Override
        public PatientEntry getDefaultPatient()
        {
            return native_getDefaultPatient(this.nativeRef);
        }
        private native PatientEntry native_getDefaultPatient(long _nativeRef);

        @Override
        public void listenForTdConnectivityStatus(ResultListener<TdNetworkMode, NativeError> resultListener)
        {
            native_listenForTdConnectivityStatus(this.nativeRef, resultListener);
        }
        private native void native_listenForTdConnectivityStatus(long _nativeRef, ResultListener<TdNetworkMode, NativeError> resultListener);

        @Override
        public void listenToCheckupStatus(CheckupListener checkupListener)
        {
            native_listenToCheckupStatus(this.nativeRef, checkupListener);
        }
        private native void native_listenToCheckupStatus(long _nativeRef, CheckupListener checkupListener);

        @Override
        public void listenToAlgoData(AlgoDataListener algoListener)
        {
            native_listenToAlgoData(this.nativeRef, algoListener);
        }
        private native void native_listenToAlgoData(long _nativeRef, AlgoDataListener algoListener);

        @Override
        public void help(String text)
        {
            native_help(this.nativeRef, text);
        }
        private native void native_help(long _nativeRef, String text);

        @Override
        public void cancelHelp()
        {
            native_cancelHelp(this.nativeRef);
        }
        private native void native_cancelHelp(long _nativeRef);

        @Override
        public float uvulaDetectionDelay()
        {
            return native_uvulaDetectionDelay(this.nativeRef);
        }
        private native float native_uvulaDetectionDelay(long _nativeRef);

        @Override
        public float earDrumDetectionDelay()
        {
            return native_earDrumDetectionDelay(this.nativeRef);
        }
        private native float native_earDrumDetectionDelay(long _nativeRef);

        @Override
        public void reportSeenVideoFully()
        {
            native_reportSeenVideoFully(this.nativeRef);
        }
        private native void native_reportSeenVideoFully(long _nativeRef);

        @Override
        public void setVideoPlayingProgress(float progress)
        {
            native_setVideoPlayingProgress(this.nativeRef, progress);
        }
        private native void native_setVideoPlayingProgress(long _nativeRef, float progress);

        @Override
        public void reportStepComplete(String identifier)
        {
            native_reportStepComplete(this.nativeRef, identifier);
        }
        private native void native_reportStepComplete(long _nativeRef, String identifier);

        @Override
        public void reportStepRepeat(String identifier)
        {
            native_reportStepRepeat(this.nativeRef, identifier);
        }
        private native void native_reportStepRepeat(long _nativeRef, String identifier);

        @Override
        public void reportReplayAcademyTutorial(String identifier)
        {
            native_reportReplayAcademyTutorial(this.nativeRef, identifier);
        }
        private native void native_reportReplayAcademyTutorial(long _nativeRef, String identifier);
    }
}
