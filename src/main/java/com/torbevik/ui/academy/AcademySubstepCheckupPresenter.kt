/*
 * Presenter for an academy substep in which the user performs a checkup on the device. When it
 * takes a view it registers three controller listeners: checkup status, algorithm data and device
 * network mode. Checkup statuses update a set of flags that are keyed to the substep's checkup
 * type and cleared when that type changes. When the device leaves that checkup and goes idle, the
 * presenter locks the device and moves one substep forward or back. Other statuses go to the view,
 * except during a 600 ms window after creation.
 */
package com.torbevik.ui.academy

import com.torbevik.generated.AcademyController
import com.torbevik.generated.AcademyStep
import com.torbevik.generated.AcademySubStep
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AlgoDataListener
import com.torbevik.generated.CheckupData
import com.torbevik.generated.CheckupListener
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.LocaleHelper
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SettingsController
import com.torbevik.generated.TdNetworkMode
import com.torbevik.generated.UserPreferences
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.device.CheckupType
import com.torbevik.ui.device.DeviceExamState
import com.torbevik.ui.device.RecordMode
import com.torbevik.ui.device.checkupTypeToStr
import com.torbevik.ui.device.deviceExamStateFromJsonString
import com.torbevik.ui.helper.postDelay
import com.torbevik.web_rtc.TytoConference

import javax.inject.Inject
import javax.inject.Named

class AcademySubstepCheckupPresenter:  NavigationPresenter<AcademySubstepCheckupPresenter.View>() {

    @Inject
    lateinit var controller: AcademyController

    @Inject
    lateinit var patientsController: PatientsController

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var localeHelper: LocaleHelper

    @Inject
    @field:Named("device")
    lateinit var tdConference: TytoConference

    private var substep: AcademySubStep? = null
    private var step: AcademyStep? = null

    /**
     * Once true, later status callbacks cannot move the substep again until resetFlags clears it.
     */
    var isMoveToNextSubStepUsed = false
    var sameTypeEntered = false
    var wasRecording = false
    var hasRecord = false

    // Suppresses checkup status updates for a short time after the view is (re)created
    var ignoreStateDelay: Boolean = true

    var needToShowSlowNetworkMessage = false
    var substepCheckupTypeLast: String? = null
    var substepCheckupType: String? = null


    override fun onTakeView(view: View) {
        super.onTakeView(view)

        view.hideTdBadNetworkMessage()
        // The flags belong to the checkup type they were gathered for, so re-attaching a view for
        // the same substep keeps the progress already seen.
        if (substepCheckupType != controller.academySubStep.checkup.type) {
            resetFlags()
        }

        ignoreStateDelay = true
        postDelay({ ignoreStateDelay = false }, 600)

        controller.listenToCheckupStatus(object : CheckupListener() {
            override fun onCheckupStatus(viewType: CheckupViewType, jsonData: String, data: CheckupData?) {
                val state = deviceExamStateFromJsonString(jsonData)

                // A charging device marks the move as used, so this substep will not auto-advance
                // or go back until the flags are reset.
                if (state.batteryCharging == true) {
                    isMoveToNextSubStepUsed = true
                    return
                }

                if (state.recordMode == RecordMode.RECORD) {
                    wasRecording = true
                }

                substepCheckupTypeLast = substepCheckupType

                // hasRecord latches: once true it is no longer re-checked. While false it is
                // recomputed on every status from lastRecordId, e.g. a type "ear" and a
                // lastRecordId containing "ear" give true.
                if (!this@AcademySubstepCheckupPresenter.hasRecord) {

                    val lastRecord_ = state.lastRecordId

                    hasRecord = if (substepCheckupTypeLast != null && lastRecord_ != null &&
                        lastRecord_.contains(substepCheckupTypeLast!!)
                    ) {
                        true
                    } else {
                        false
                    }

                }

                // Both enum sides are compared by their string form against the substep's type
                // string.
                val isEqual = state.previousCheckupType.toString().equals(substepCheckupType)

                if (state.checkupType.toString().equals(substepCheckupType)) {
                    sameTypeEntered = true
                }

                // True when the device is currently in no checkup at all.
                val noCheckup = state.checkupType == null ||
                        state.checkupType == CheckupType.UNKNOWN ||
                        state.checkupType == CheckupType.OFF

                // The device has just left this substep's checkup and is idle. The move happens
                // only if the user actually entered this type during the substep and no move has
                // been made yet.
                if (isEqual && noCheckup) {
                    if (!isMoveToNextSubStepUsed && sameTypeEntered) {
                        controller.tryLockDevice(true)
                        // A forward move needs both a recording during the substep and a last
                        // record id naming this type. Otherwise the user is sent back to the
                        // previous substep.
                        if (wasRecording && hasRecord) {
                            controller.moveToNextSubStepFromCheckup()
                        } else {
                            controller.moveToPreviousSubStepFromCheckup()
                        }
                        isMoveToNextSubStepUsed = true
                    }
                } else if (viewType != CheckupViewType.DEVICE_CONTROL
                    && viewType != CheckupViewType.CHARGING) {
                    if (!ignoreStateDelay) {
                        view.onCheckupStatus(viewType, state, data)
                    }
                }
            }
        })

        controller.listenToAlgoData(object : AlgoDataListener() {
            override fun onAlgoData(algoData: AlgoData?) {
                if (algoData != null) {
                    view.onAlgoData(algoData)
                }
            }
        })

        controller.listenForTdConnectivityStatus(object : ResultListener<TdNetworkMode, NativeError> {
            override fun onSuccess(response: TdNetworkMode) {
                // Any mode other than BAD hides the message. needToShowSlowNetworkMessage mirrors
                // the banner's current state.
                if (response == TdNetworkMode.BAD) {
                    needToShowSlowNetworkMessage = true
                    view.showTdBadNetworkMessage()
                }
                else {
                    needToShowSlowNetworkMessage = false
                    view.hideTdBadNetworkMessage()
                }

                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleAcademy, "ConferenceSessionPresenter.kt:onTakeView():listenForTdConnectivityStatus status: $response")
            }
            override fun onFail(response: NativeError) {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleAcademy, "ConferenceSessionPresenter.kt:onTakeView():listenForTdConnectivityStatus onFail: $response")
            }
        })
    }

    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    /**
     * Unlike onTakeView, this always clears the flags, whatever the checkup type.
     */
    fun onCreate() {
        ignoreStateDelay = true
        postDelay({ ignoreStateDelay = false }, 600)
        resetFlags()
    }

    fun onStart() {
        step = controller.academyStep
        substep = controller.academySubStep

        // The cached step and substep are refreshed on every start. Flags are cleared only when
        // the substep's checkup type differs from the one they were gathered for.
        if (substep != null && substepCheckupType != substep!!.checkup.type) {
            resetFlags()
        }

        // This passes false, unlike the tryLockDevice(true) issued just before an automatic
        // substep move.
        controller.tryLockDevice(false)
    }

    /**
     * This reads the type straight from the controller, not the cached substep, and stores it as
     * the key that later type comparisons use.
     */
    private fun resetFlags() {
        substepCheckupType = controller.academySubStep.checkup.type
        isMoveToNextSubStepUsed = false
        sameTypeEntered = false
        wasRecording = false
        hasRecord = false
    }

    fun getCheckupType(): String {
        // Returns an empty string until onStart has loaded a step.
        return step?.checkupType ?: ""
    }

    fun nextSubStep() {
        controller.moveToNextSubStep()
    }

    fun getDefaultPatient(): PatientEntry? {
        return controller.defaultPatient
    }

    fun uvulaDetectionDelay(): Float {
        return controller.uvulaDetectionDelay()
    }

    fun earDrumDetectionDelay(): Float {
        return controller.earDrumDetectionDelay()
    }

    fun help(checkupType: CheckupType) {
        controller.help(checkupTypeToStr(checkupType))
    }

    fun useMetricSystem(): Boolean {
        return settingsController.useMetricSystem()
    }

    fun getUserPreferences(): UserPreferences {
        return patientsController.getUserPreferences()
    }

    interface View {
        fun onCheckupStatus(viewType: CheckupViewType, deviceExamState: DeviceExamState, data: CheckupData?)
        fun onAlgoData(algoData: AlgoData)
        fun hideTdBadNetworkMessage()
        fun showTdBadNetworkMessage()
    }

}
