// Stand-in for the native core's AcademyController (see NativeApiStub): neutral answers, no logic;
// openAcademy opens the academy splash.
package com.torbevik.di.module

import com.torbevik.generated.AcademyController
import com.torbevik.generated.RouterMap
import com.torbevik.generated.AcademyProgressItem
import com.torbevik.generated.AcademyStep
import com.torbevik.generated.AcademyStepPositionAndCount
import com.torbevik.generated.AcademySubStep
import com.torbevik.generated.AlgoDataListener
import com.torbevik.generated.CheckupListener
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.ResultListener
import com.torbevik.generated.TdNetworkMode

/**
 * Navigation comes from the shared EmptyApi, so this controller returns the same object as every
 * class here that returns api.navigation.
 */
class AcademyControllerStub(private val api: EmptyApi) : AcademyController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Dispatches the splash route instead of starting a flow, so AcademyControllerRoute lands on
     * RouterMap.ACADEMY_SPLASH whenever the Api hands it this class.
     */
    override fun openAcademy() {
        api.dispatch(RouterMap.ACADEMY_SPLASH)
    }
    override fun checkAcademyFlowConfiguration() {}
    /**
     * Reports a returning user, so code that branches on first-time entry takes its other path.
     */
    override fun isFirstTime(): Boolean = false
    override fun continueAcademy() {}
    override fun openAcademyExitDialog() {}
    override fun openAcademySkipDialog() {}
    override fun continueDialogMaybeLater() {}
    override fun continueDialogDontSuggestAgain() {}
    override fun exitDialogComplete() {}
    override fun exitDialogExit() {}
    override fun skipDialogCancel() {}
    override fun skipDialogSkip() {}
    override fun onlineExamIsActiveDialogOk() {}
    override fun offlineExamIsActiveDialogYes() {}
    override fun offlineExamIsActiveDialogNo() {}
    override fun exitAndContinueToOnlineVisit() {}
    override fun discardAndExit() {}
    override fun moveToPreviousSubStep() {}
    override fun moveToNextSubStep() {}
    override fun skipAcademyStep() {}
    override fun moveToPreviousSubStepFromCheckup() {}
    override fun moveToNextSubStepFromCheckup() {}
    /**
     * The success flag is ignored either way.
     */
    override fun tryLockDevice(success: Boolean) {}
    /**
     * Each call builds a fresh empty list, so a caller may change one without affecting later
     * calls.
     */
    override fun getAcademyProgress(): ArrayList<AcademyProgressItem> = ArrayList()
    override fun getAcademyProgressForSplash(): ArrayList<AcademyProgressItem> = ArrayList()
    /**
     * These getters return whatever neutral() yields for each type; no academy step, position or
     * patient is built here.
     */
    override fun getAcademyStep(): AcademyStep = neutral()
    override fun getAcademySubStep(): AcademySubStep = neutral()
    override fun getStepPosition(): AcademyStepPositionAndCount = neutral()
    override fun getSubstepPosition(): AcademyStepPositionAndCount = neutral()
    override fun getDefaultPatient(): PatientEntry = neutral()
    /**
     * Listeners are accepted and dropped: none is stored or called, so connectivity, checkup and
     * algo data callbacks never fire from this class.
     */
    override fun listenForTdConnectivityStatus(resultListener: ResultListener<TdNetworkMode, NativeError>?) {}
    override fun listenToCheckupStatus(checkupListener: CheckupListener?) {}
    override fun listenToAlgoData(algoListener: AlgoDataListener?) {}
    override fun help(text: String?) {}
    override fun cancelHelp() {}
    /**
     * Both delays are 0f, so a caller that adds this delay before detecting adds nothing.
     */
    override fun uvulaDetectionDelay(): Float = 0f
    override fun earDrumDetectionDelay(): Float = 0f
    /**
     * Video progress and step reports are discarded; nothing records completion, so
     * getAcademyProgress stays empty whatever is reported.
     */
    override fun reportSeenVideoFully() {}
    override fun setVideoPlayingProgress(progress: Float) {}
    override fun reportStepComplete(identifier: String?) {}
    override fun reportStepRepeat(identifier: String?) {}
    override fun reportReplayAcademyTutorial(identifier: String?) {}
}
