/*
 * Mirrors an exam that the controller reports from the paired exam device onto this screen and
 * routes the flow at its end points. When the view is taken it subscribes to three controller
 * streams: checkup status, algorithm data and network mode. Status updates either move the flow on
 * (to exam review or to the finished-in-device path) or go to the view. The first exam id seen is
 * kept in `examId`, and a status for any other id discards the flow. The remaining methods mostly
 * pass calls through to the injected controllers, plus a confirm dialog for deleting attachments.
 */
package com.torbevik.ui.exam.examReflection

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AlgoDataListener
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.CheckupData
import com.torbevik.generated.CheckupListener
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.NativeError
import com.torbevik.generated.OfflineExamReflectionController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.RecommendedCheckup
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SettingsController
import com.torbevik.generated.TdNetworkMode
import com.torbevik.generated.UGPartEntry
import com.torbevik.generated.UserPreferences
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleOfflineVisit
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleOnlineVisit
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.device.CheckupType
import com.torbevik.ui.device.DeviceExamState
import com.torbevik.ui.device.ExamStatus
import com.torbevik.ui.device.checkupTypeToStr
import com.torbevik.ui.device.deviceExamStateFromJsonString
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.widget.gallery.ImageGalleryCellModel
import com.torbevik.web_rtc.TytoConference
import javax.inject.Inject
import javax.inject.Named

class ExamReflectionPresenter : NavigationPresenter<ExamReflectionPresenter.View>() {
    /**
     * Set from `controller.selectedPatient` in `onTakeView`, so `getPatient()` returns null before
     * then.
     */
    private var patient: PatientEntry? = null
    /**
     * Null until the first ordinary status arrives, then fixed. Because it is public, setting it
     * back to null lets the next status set it again.
     */
    var examId: String? = null
    /**
     * True only after the last network report was BAD; any other mode or a success report resets
     * it.
     */
    var needToShowSlowNetworkMessage: Boolean = false

    /**
     * Callbacks the screen implements; the presenter calls them from the controller listeners
     * registered in `onTakeView`.
     */
    interface View {
        fun onCheckupStatus(
            viewType: CheckupViewType,
            deviceExamState: DeviceExamState,
            data: CheckupData?
        )

        fun onAlgoData(algoData: AlgoData)
        fun removeImageGalleryItem(model: ImageGalleryCellModel)
        fun showTdBadNetworkMessage()
        fun hideTdBadNetworkMessage()
    }

    @Inject
    lateinit var contextProvider: ContextProvider

    @Inject
    lateinit var controller: OfflineExamReflectionController

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var patientsController: PatientsController

    @Inject
    @Named("device")
    lateinit var tdConference: TytoConference

    @Inject
    lateinit var activityMonitor: ActivityMonitor

    /**
     * All three listeners are registered on every call, and the bad-network banner starts hidden
     * until a BAD report arrives.
     */
    override fun onTakeView(view: View) {
        super.onTakeView(view)
        patient = controller.selectedPatient
        view.hideTdBadNetworkMessage()

        controller.listenToCheckupStatus(object : CheckupListener() {
            override fun onCheckupStatus(
                viewType: CheckupViewType,
                jsonData: String,
                data: CheckupData?
            ) {
                // Statuses that arrive while the app is in the background are dropped, not queued,
                // so the view only sees updates received after it returns.
                if (activityMonitor.isAppInBackground()) {
                    return
                }

                val deviceExamState = deviceExamStateFromJsonString(jsonData)
                TytoLogger.d(
                    TytoModuleOfflineVisit,
                    "ExamReflectionPresenter.kt: on listenToCheckupStatus- viewId=${deviceExamState.viewId}"
                )
                // `EXAM_FINISHING` always goes to review. `PATIENT_SELECT` goes to review only if
                // the previous exam status was SUBMITTED, and otherwise reports the exam as
                // finished in the device. Neither branch updates the view.
                if ("EXAM_FINISHING" == deviceExamState.viewId) {
                    controller.proceedToExamReview()
                } else if ("PATIENT_SELECT" == deviceExamState.viewId) {
                    if (ExamStatus.SUBMITTED == deviceExamState.previousExamStatus) {
                        controller.proceedToExamReview()
                    } else {
                        controller.examWasFinishedInTd()
                    }
                } else {
                    // Example: if the first ordinary status has examId "A", then "A" is stored
                    // here, and later statuses are compared against it.
                    if (examId == null) {
                        examId = deviceExamState.examId
                    }

                    // Continuing the example, a later status with examId "B", or with a null id,
                    // discards navigation and returns before the view is touched. If the first
                    // status carried a null id, `examId` stays null and this check is skipped.
                    if (examId != null && !examId.equals(deviceExamState.examId)) {
                        TytoLogger.d(
                            TytoModuleOfflineVisit,
                            "ExamReflectionPresenter.kt: on listenToCheckupStatus- exam Id was changed. exit flow"
                        )
                        controller.navigation().discard()
                        return
                    }

                    view.onCheckupStatus(viewType, deviceExamState, data)
                    // This checks the controller's current patient, not the `patient` field cached
                    // in `onTakeView`.
                    if (controller.selectedPatient != null) {
                        checkTutorial(viewType, deviceExamState)
                    }
                }
            }
        })

        controller.listenToAlgoData(object : AlgoDataListener() {
            override fun onAlgoData(algoData: AlgoData?) {
                // Null algorithm payloads are ignored, so the view keeps the last data it
                // received.
                if (algoData != null) {
                    view.onAlgoData(algoData)
                }
            }
        })

        controller.listenForTdConnectivityStatus(object : ResultListener<TdNetworkMode, NativeError>{
            override fun onSuccess(response: TdNetworkMode) {
                // Only BAD shows the banner; every other mode hides it and clears the flag.
                if(response == TdNetworkMode.BAD){
                    this@ExamReflectionPresenter.needToShowSlowNetworkMessage = true
                    view.showTdBadNetworkMessage()
                } else {
                    this@ExamReflectionPresenter.needToShowSlowNetworkMessage = false
                    view.hideTdBadNetworkMessage()
                }

                TytoLogger.d(TytoModuleOnlineVisit,
                    "ExamReflectionPresenter.kt:onTakeView():listenForTdConnectivityStatus status: $response")
            }

            // A failure is only logged; the flag and banner keep their last state.
            override fun onFail(response: NativeError) {
                TytoLogger.e(TytoModuleOnlineVisit,
                    "ExamReflectionPresenter.kt:onTakeView():listenForTdConnectivityStatus onFail: $response")
            }

        })
    }

    /**
     * Chooses the checkup type passed to `tryAutoContinue`. The device-control view on `EXAM_HOME`
     * maps to OFF, and any EAR view maps to EAR whatever type the state carries. In every other
     * case the state's own checkup type is used.
     */
    private fun checkTutorial(
        viewType: CheckupViewType, deviceExamState: DeviceExamState
    ) {
        if (viewType == CheckupViewType.DEVICE_CONTROL && deviceExamState.viewId == "EXAM_HOME") {
            controller.tryAutoContinue(checkupTypeToStr(CheckupType.OFF))
        } else if (viewType == CheckupViewType.EAR) {
            controller.tryAutoContinue(checkupTypeToStr(CheckupType.EAR))
        } else {
            controller.tryAutoContinue(checkupTypeToStr(deviceExamState.checkupType))
        }
    }

    /**
     * The getters below read the controller's current value on each call; nothing is cached here.
     */
    fun getRecommendedCheckupsList(): List<RecommendedCheckup>? = controller.recommendedCheckupsList
    fun getPatient() = patient

    fun uvulaDetectionDelay(): Float = controller.uvulaDetectionDelay()

    fun earDrumDetectionDelay(): Float = controller.earDrumDetectionDelay()

    /**
     * The enum is turned into the controller's string form first, and that same string is logged
     * next to the enum.
     */
    fun help(checkupType: CheckupType) {
        val mappedCheckupType = checkupTypeToStr(checkupType)
        TytoLogger.d(
            TytoModuleOnlineVisit,
            "open help page mappedCheckupType=$mappedCheckupType checkupType=$checkupType"
        )
        controller.help(mappedCheckupType)
    }

    fun deleteAttachment(attachment: AttachmentUploadStateEntry) {
        controller.deleteAttachment(attachment)
    }

    fun updateTag(id: String, tag: String) {
        controller.updateTag(id, tag)
    }

    /**
     * The message comes from the general context, but the dialog needs an activity context.
     * Without one, `dialogBuilder()` returns null, the safe-call chain ends, and no dialog is
     * shown.
     */
    fun confirmDeleteAttachment(model: ImageGalleryCellModel) {
        val context = contextProvider.getContext()!!
        val deleteAreYouSureMsg = context.getString(R.string.EXAM_DELETE_ARE_YOU_SURE)
        dialogBuilder()?.setMessage(deleteAreYouSureMsg)?.setPositiveButton(
            R.string.KEY_DELETE, object : DialogInterface.OnClickListener {
                // The attachment is deleted in the controller before its gallery cell is removed.
                // The removal is skipped if the view has since been dropped.
                override fun onClick(di: DialogInterface?, p1: Int) {
                    controller.deleteAttachmentById(model.id)
                    view?.removeImageGalleryItem(model)
                    di?.dismiss()
                }
            })?.setNegativeButton(R.string.KEY_CANCEL, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, p1: Int) {
                dialog?.dismiss()
            }
        })?.create()?.let { dialog ->
            showAndBrandDialog(dialog)
        }
    }

    fun useMetricSystem(): Boolean = settingsController.useMetricSystem()

    fun getAttachmentStatusByRecordId(id: String): AttachmentUploadStateEntry? =
        controller.getAttachmentStatusByRecordId(id)

    /**
     * Pure delegation; the list comes straight from the controller's attachment-status lookup for
     * the given exam and checkup type.
     */
    fun getAttachmentByExamIdAndCheckupType(
        examId: String,
        checkupType: String
    ): ArrayList<AttachmentUploadStateEntry> {
        return controller.getAttachmentStatusesByExamIdAndCheckupType(examId, checkupType)
    }

    fun getUserPreferences(): UserPreferences = patientsController.userPreferences

    fun skipGuidedFlow(): Boolean = settingsController.skipGuidedFlow()

    fun getBodyUGPartEntries(resource: String, checkupViewType: CheckupViewType): ArrayList<UGPartEntry> {
        return controller.getBodyUGPartEntries(resource, checkupViewType)
    }

    /**
     * A null result here is how callers learn that no activity is available to host a dialog.
     */
    private fun dialogBuilder(): AlertDialog.Builder? {
        val context = contextProvider.getActivityContext()
        if (context != null) {
            return AlertDialog.Builder(context)
        }
        return null
    }

    /**
     * The fonts are set after `show()` so that the dialog's message and title views exist to be
     * found. If a view is absent, its font is skipped.
     */
    private fun showAndBrandDialog(dialog: AlertDialog?) {
        dialog?.show()
        dialog?.findViewById<TextView>(android.R.id.message)?.let {
            it.typeface =
                ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_regular)
        }
        dialog?.findViewById<TextView>(R.id.alertTitle)?.let {
            it.typeface =
                ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_regular)
        }
    }
}
