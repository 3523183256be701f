/*
 * Mirrors an offline professional exam that runs on a remote device. When a view attaches, it
 * subscribes to three controller streams: checkup status, algorithm data and the device's network
 * quality. It forwards each to the View interface. Checkup status also drives navigation: it can
 * move to review, report the exam as finished on the device, or discard the flow when the exam id
 * changes, and otherwise it updates the view and may auto-continue. The remaining methods delegate
 * to the controllers for attachments, preferences and settings, and build themed
 * delete-confirmation dialogs from the current activity context.
 */
package com.torbevik.ui.exam.examReflection

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AlgoDataListener
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.AttachmentUploadStatusEntry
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
import com.torbevik.generated.UserEntry
import com.torbevik.generated.UserPreferences
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.device.CheckupType
import com.torbevik.ui.device.DeviceExamState
import com.torbevik.ui.device.ExamStatus
import com.torbevik.ui.device.checkupTypeToStr
import com.torbevik.ui.device.deviceExamStateFromJsonString
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.ui.router.ContextProvider
import com.torbevik.web_rtc.TytoConference
import javax.inject.Inject
import javax.inject.Named

class ProfExamReflectionPresenter : NavigationPresenter<ProfExamReflectionPresenter.View>() {

    @Inject
    @Named("device")
    lateinit var tdConference: TytoConference

    @Inject
    lateinit var contextProvider: ContextProvider

    @Inject
    lateinit var controller: OfflineExamReflectionController

    @Inject
    lateinit var activityMonitor: ActivityMonitor

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var patientsController: PatientsController

    /**
     * Read once from the controller in onTakeView. Outside code can read it but cannot assign it.
     */
    var patient: PatientEntry? = null
        private set

    /**
     * Set from the first checkup status that reaches the else branch while this is null. Later
     * statuses are compared against it, so assigning it from outside changes which exam the flow
     * is bound to.
     */
    var examId: String? = null

    /**
     * True only after the most recent successful connectivity report was BAD. A failed report
     * leaves it unchanged.
     */
    var needToShowSlowNetworkMessage: Boolean = false

    /**
     * Every call registers a new set of listeners with the controller. The callbacks capture this
     * particular view instance.
     */
    override fun onTakeView(view: View) {
        super.onTakeView(view)

        patient = controller.getSelectedPatient()

        // The warning starts hidden and appears only once a BAD network mode is reported.
        view.hideTdBadNetworkMessage()
        controller.listenToCheckupStatus(object : CheckupListener() {
            override fun onCheckupStatus(
                viewType: CheckupViewType,
                deviceExamState: String,
                checkupData: CheckupData?
            ) {
                // Statuses that arrive while the app is in the background are dropped completely,
                // including finishing ones. Navigation only happens on a later status that arrives
                // in the foreground.
                if (activityMonitor.isAppInBackground()) {
                    return
                }
                val checkupStatus = deviceExamStateFromJsonString(deviceExamState)
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleOfflineVisit, "ProfExamReflectionPresenter.kt: on listenToCheckupStatus- viewId=${checkupStatus.viewId}")
                // Finishing and patient-select states are checked first. They navigate away
                // without touching examId or updating the view.
                if ("EXAM_FINISHING" == checkupStatus.viewId) {
                    this@ProfExamReflectionPresenter.controller.proceedToExamReview()
                } else if ("PATIENT_SELECT" == checkupStatus.viewId) {
                    // Returning to patient select after a SUBMITTED exam goes to review. Any other
                    // previous status is reported as an exam finished on the device.
                    if (ExamStatus.SUBMITTED == checkupStatus.previousExamStatus) {
                        this@ProfExamReflectionPresenter.controller.proceedToExamReview()
                    } else {
                        this@ProfExamReflectionPresenter.controller.examWasFinishedInTd()
                    }
                } else {
                    // Latches the exam id, e.g. the first status carries exam "A" and examId
                    // becomes "A".
                    if (this@ProfExamReflectionPresenter.examId == null) {
                        this@ProfExamReflectionPresenter.examId = checkupStatus.examId
                    }
                    // With "A" latched, a status for exam "B" discards the flow before the view
                    // sees it. A later status with a null id also differs from "A" and discards
                    // the flow.
                    if (this@ProfExamReflectionPresenter.examId != null && this@ProfExamReflectionPresenter.examId != checkupStatus.examId) {
                        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleOfflineVisit, "ProfExamReflectionPresenter.kt: on listenToCheckupStatus- exam Id was changed. exit flow")
                        this@ProfExamReflectionPresenter.controller.navigation().discard()
                        return
                    }

                    view.onCheckupStatus(viewType, checkupStatus, checkupData)

                    // Re-reads the selected patient from the controller instead of using the
                    // cached patient field. Auto-continue therefore follows the current selection.
                    if (this@ProfExamReflectionPresenter.controller.getSelectedPatient() != null) {
                        checkTutorial(viewType, checkupStatus)
                    }

                }
            }
        })

        controller.listenToAlgoData(object : AlgoDataListener() {
            override fun onAlgoData(value: AlgoData?) {
                // Null algorithm data is ignored, so the view only receives non-null values.
                value?.also { view.onAlgoData(it) }
            }
        })

        controller.listenForTdConnectivityStatus(object : ResultListener<TdNetworkMode, NativeError> {
            override fun onSuccess(response: TdNetworkMode) {
                // Only BAD shows the warning. Every other mode hides it.
                if (response == TdNetworkMode.BAD) {
                    needToShowSlowNetworkMessage = true
                    view.showTdBadNetworkMessage()
                } else {
                    needToShowSlowNetworkMessage = false
                    view.hideTdBadNetworkMessage()
                }
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleOnlineVisit, "ProfExamReflectionPresenter.kt:onTakeView():listenForTdConnectivityStatus status: $response")
            }

            // A failed report is only logged. The warning and needToShowSlowNetworkMessage stay as
            // they were.
            override fun onFail(response: NativeError) {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleOnlineVisit, "ProfExamReflectionPresenter.kt:onTakeView():listenForTdConnectivityStatus onFail: $response")
            }
        })
    }

    /**
     * Chooses the checkup type passed to tryAutoContinue. Device control on EXAM_HOME maps to OFF.
     * An EAR view maps to EAR whatever the state says. Everything else uses the state's own
     * checkupType.
     */
    private fun checkTutorial(
        viewType: CheckupViewType,
        deviceExamState: DeviceExamState
    ) {
        if (viewType == CheckupViewType.DEVICE_CONTROL && deviceExamState.viewId == "EXAM_HOME") {
            controller.tryAutoContinue(checkupTypeToStr(CheckupType.OFF))
            return
        }

        if (viewType == CheckupViewType.EAR) {
            controller.tryAutoContinue(checkupTypeToStr(CheckupType.EAR))
            return
        }

        val checkUpType = deviceExamState.checkupType
        controller.tryAutoContinue(
            checkupTypeToStr(checkUpType)
        )
    }

    fun getRecommendedCheckupsList(): List<RecommendedCheckup> = controller.recommendedCheckupsList

    fun uvulaDetectionDelay() = controller.uvulaDetectionDelay()

    fun earDrumDetectionDelay() = controller.earDrumDetectionDelay()

    fun deleteAttachment(attachment: AttachmentUploadStateEntry) {
        controller.deleteAttachment(attachment)
    }

    fun useMetricSystem() = settingsController.useMetricSystem()

    fun getAttachmentStatusByRecordId(id: String) = controller.getAttachmentStatusByRecordId(id)

    /**
     * Returns the controller's list unchanged.
     */
    fun getAttachmentByExamIdAndCheckupType(examId: String, checkupType: String): ArrayList<AttachmentUploadStateEntry> {
        return controller.getAttachmentStatusesByExamIdAndCheckupType(examId, checkupType)
    }

    fun getUserPreferences(): UserPreferences {
        return patientsController.getUserPreferences()
    }

    fun updateAttachments() {
        // Success sorts newest first by timestamp, e.g. timestamps 5, 9, 7 become 9, 7, 5. Failure
        // is ignored, so the view keeps its previous list.
        controller.getAttachmentsAsync(object : ResultListener<ArrayList<AttachmentEntry>, NativeError>{
            override fun onSuccess(response: ArrayList<AttachmentEntry>) {
                val sorted = response.sortedByDescending { it.timestamp }
                // The view may already be detached when this callback runs, in which case the
                // update is skipped.
                view?.updateAttachments(ArrayList(sorted))
            }

            override fun onFail(response: NativeError) {

            }

        })
    }

    fun getLatestAttachments() = controller.getLatestAttachments()

    fun getCachedUser(): UserEntry {
        return controller.cachedUser
    }

    /**
     * Only fully uploaded attachments open. Selecting one SKIN attachment selects every skin
     * attachment, and other types select only the one tapped.
     */
    fun openAttachmentPreview(attachment: AttachmentEntry) {
        if (attachment.uploadStatus == AttachmentUploadStatusEntry.FINISHED) {
            if (attachment.checkupType == "SKIN") {
                controller.selectAllSkinAttachments()
            } else {
                controller.selectAttachments(arrayListOf(attachment))
            }
        }
    }

    /**
     * Requires a non-null context. The !! throws if the provider has none.
     */
    private fun formatDeleteMessage(attachment: AttachmentEntry): String {
        val context = contextProvider.getContext()!!

        // The SKIN text is built from the image count. Other types are built from the exam title,
        // with an empty type used when checkupType is null.
        return if (attachment.checkupType == "SKIN") {
            context.getString(R.string.delete_skin_images, attachment.skinImagesCount.toString())
        } else {
            context.getString(
                R.string.PROFFESIONAL_EXAM_DELETE_RECORDINGS_ARE_YOU_SURE,
                ExternalExam.examTitle(context, attachment.checkupType ?: "")
            )
        }
    }

    /**
     * Without an activity context the builder chain yields null. Then no dialog is shown and
     * nothing is deleted.
     */
    fun removeAttachment(attachment: AttachmentEntry) {
        val message = formatDeleteMessage(attachment)

        showAndBrandDialog(
            dialogBuilder()
                ?.setMessage(message)
                ?.setPositiveButton(R.string.KEY_DELETE) { di, _ ->
                    if (attachment.checkupType == "SKIN") {
                        // A SKIN delete removes every skin attachment, matching the count shown in
                        // the message.
                        controller.removeAllSkinAttachments()
                    } else {
                        controller.removeAttachment(attachment)
                    }
                    di?.dismiss()
                }
                ?.setNegativeButton(R.string.KEY_CANCEL) { di, _ -> di?.dismiss() }
                ?.create()
        )
    }

    fun skipGuidedFlow() = settingsController.skipGuidedFlow()

    fun getBodyUGPartEntries(resource: String, checkupViewType: CheckupViewType): ArrayList<UGPartEntry> {
        return controller.getBodyUGPartEntries(resource, checkupViewType)
    }

    /**
     * Needs an activity context, not an application context, to build the dialog. Returns null
     * when there is none.
     */
    private fun dialogBuilder(): AlertDialog.Builder? {
        val activityContext = contextProvider.getActivityContext() ?: return null
        return AlertDialog.Builder(activityContext)
    }

    /**
     * The text views are looked up only after show(), when the dialog's content has been built.
     * Each font change is skipped if its view is not found.
     */
    private fun showAndBrandDialog(dialog: AlertDialog?) {
        dialog?.show()

        dialog?.findViewById<TextView>(android.R.id.message)?.typeface = ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_regular)
        dialog?.findViewById<TextView>(R.id.alertTitle)?.typeface = ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_regular)
    }

    /**
     * Implemented by the screen. onTakeView's listeners call the status, algorithm-data and
     * network methods, and updateAttachments is called from the async attachment callback.
     */
    interface View {
        fun onCheckupStatus(
            viewType: CheckupViewType,
            deviceExamState: DeviceExamState,
            checkupData: CheckupData?
        )

        fun onAlgoData(algoData: AlgoData)

        fun updateAttachments(attachments: ArrayList<AttachmentEntry>)

        fun showTdBadNetworkMessage()

        fun hideTdBadNetworkMessage()
    }
}
