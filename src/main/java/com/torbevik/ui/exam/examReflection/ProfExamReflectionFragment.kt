/*
 * Runs an unguided professional device-exam screen by connecting three device-exam views (status,
 * instruction, fullscreen) to a Nucleus presenter. onViewCreated configures the views with
 * settings read once from the presenter and registers this fragment as each view's callback and
 * delegate, so the views query it for patient, attachments, preferences and UI-thread work.
 * onCheckupStatus and onAlgoData pass each update to all three views, and onCheckupStatus also
 * refreshes attachments and the action bar title. Lifecycle calls are forwarded to the views in
 * one fixed order. Attachment cell taps and deletions are handed to the presenter.
 */
package com.torbevik.ui.exam.examReflection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ConferenceComponent
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.CheckupData
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.UserPreferences
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.device.CheckupStep
import com.torbevik.ui.device.CheckupType
import com.torbevik.ui.device.DeviceExamInstructionReflectionView
import com.torbevik.ui.device.DeviceExamState
import com.torbevik.ui.device.DeviceExamStatusReflectionView
import com.torbevik.ui.device.DeviceExamViewCallBack
import com.torbevik.ui.device.DeviceProfExamFullScreenView
import com.torbevik.ui.device.InstructionsCallback
import com.torbevik.ui.device.ReflectionViewDelegate
import com.torbevik.ui.exam.attachments.cell.AttachmentCell
import com.torbevik.ui.helper.getStringByNativeId
import kotlinx.android.synthetic.main.fragment_exam_reflection_prof.*
import nucleus.factory.RequiresPresenter

/**
 * Nucleus uses this annotation to create a ProfExamReflectionPresenter for the fragment, and the
 * `presenter` property used from onViewCreated onward refers to it.
 */
@RequiresPresenter(ProfExamReflectionPresenter::class)
class ProfExamReflectionFragment : NavigationFragment<ProfExamReflectionPresenter, ConferenceComponent>(),
        ProfExamReflectionPresenter.View,
        InstructionsCallback,
        DeviceExamViewCallBack,
        ReflectionViewDelegate,
        AttachmentCell.AttachmentCellListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exam_reflection_prof, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Only the status and instruction views are switched to unguided mode; the fullscreen view
        // has no such flag set here.
        deviceExamStatus.profUnguided = true
        deviceExamInstruction.profUnguided = true
        deviceExamInstruction.hideHelpButton()
        // Seeds the fullscreen view with the presenter's current attachments; later lists arrive
        // through updateAttachments.
        deviceExamFullscreen.updateAttachments(presenter.getLatestAttachments())

        deviceExamStatus.uvulaDetectionDelay = presenter.uvulaDetectionDelay()
        deviceExamStatus.earDetectionDelay = presenter.earDrumDetectionDelay()
        // One fragment acts as callback and delegate for every view, so the overrides below, such
        // as patient(), getAttachmentStatusByRecordId and runRunnableOnUiThread, answer requests
        // from any of the three.
        deviceExamInstruction.instructionsCallback = this@ProfExamReflectionFragment
        deviceExamStatus.deviceExamViewCallBack = this@ProfExamReflectionFragment
        deviceExamInstruction.deviceExamViewCallBack = this@ProfExamReflectionFragment
        deviceExamFullscreen.deviceExamViewCallBack = this@ProfExamReflectionFragment
        deviceExamInstruction.reflectionViewDelegate = this@ProfExamReflectionFragment
        deviceExamFullscreen.reflectionViewDelegate = this@ProfExamReflectionFragment
        deviceExamStatus.reflectionViewDelegate = this@ProfExamReflectionFragment

        deviceExamFullscreen.clinician = presenter.getCachedUser().displayName
        // With no patient on the presenter, the fullscreen view gets an empty name rather than
        // null.
        deviceExamFullscreen.patient = patient()?.fullName ?: ""

        // Read once and copied to all three views so they agree; a later change is not picked up
        // until the view is created again.
        val useMetricSystem = presenter.useMetricSystem()
        deviceExamInstruction.useMetricSystem = useMetricSystem
        deviceExamFullscreen.useMetricSystem = useMetricSystem
        deviceExamStatus.useMetricSystem = useMetricSystem

        // Like the unit setting, this flag is read once and shared by all three views.
        val skipGuidedFlow = presenter.skipGuidedFlow()
        deviceExamInstruction.skipGuidedFlow = skipGuidedFlow
        deviceExamFullscreen.skipGuidedFlow = skipGuidedFlow
        deviceExamStatus.skipGuidedFlow = skipGuidedFlow
        // Items of type AttachmentEntry are drawn with AttachmentCell, and this fragment is the
        // cell listener, so taps and deletions reach onCellClicked and onDelete.
        deviceExamFullscreen.adapter.registerCell(AttachmentEntry::class.java, AttachmentCell::class.java, this)
        setHasOptionsMenu(true)
    }

    override fun presenterComponent(): ConferenceComponent {
        return TorbeVikApplication.appComponent.plus().extend(TorbeVikApplication.instance.webRtcModule())
    }

    /**
     * The body-part list is rebuilt before the status view receives the status, so that view sees
     * the list for this checkup. The title is set last from the same data.
     */
    override fun onCheckupStatus(viewType: CheckupViewType, deviceExamState: DeviceExamState, data: CheckupData?) {
        checkUGBodyParts(viewType, data)
        deviceExamStatus.onCheckupStatus(viewType, deviceExamState, data)
        deviceExamInstruction.onCheckupStatus(viewType, deviceExamState, data)
        presenter.updateAttachments()
        deviceExamFullscreen.onCheckupStatus(viewType, deviceExamState, data)
        setTitle(data, deviceExamState)
    }

    /**
     * Null data, or a type other than LUNGS or HEART, leaves the previous list as it was.
     */
    private fun checkUGBodyParts(checkupType: CheckupViewType, checkupData: CheckupData?) {
        if (checkupData == null) {
            return
        }

        if (checkupType == CheckupViewType.LUNGS) {
            // Clearing before addAll replaces the list instead of appending to it, so repeated
            // status updates for the same checkup do not duplicate entries. For LUNGS the entries
            // come from data.lungs.resource.
            deviceExamStatus.unGuidedBodyPartsRaw.clear()
            deviceExamStatus.unGuidedBodyPartsRaw.addAll(
                    presenter.getBodyUGPartEntries(checkupData.lungs.resource, checkupType))
        } else if (checkupType == CheckupViewType.HEART){
            deviceExamStatus.unGuidedBodyPartsRaw.clear()
            deviceExamStatus.unGuidedBodyPartsRaw.addAll(
                    presenter.getBodyUGPartEntries(checkupData.heart.resource, checkupType))
        }
    }

    override fun onAlgoData(algoData: AlgoData) {
        deviceExamStatus.onAlgoData(algoData)
        deviceExamInstruction.onAlgoData(algoData)
        deviceExamFullscreen.onAlgoData(algoData)
    }

    override fun patient(): PatientEntry? {
        return presenter.patient
    }

    /**
     * Intentionally empty: this screen does nothing when the device video becomes active.
     */
    override fun activeDeviceVideo() {
    }

    override fun getAttachmentStatusByRecordId(id: String) : AttachmentUploadStateEntry? {
        return presenter.getAttachmentStatusByRecordId(id);
    }

    override fun getAttachmentByExamIdAndCheckupType(examId: String, checkupType: String) : ArrayList<AttachmentUploadStateEntry> {
        return presenter.getAttachmentByExamIdAndCheckupType(examId, checkupType);
    }

    /**
     * Fixed answers tell the shared views this exam is not online and that attachments may be
     * deleted.
     */
    override fun isOnlineExam(): Boolean {
        return false;
    }

    override fun showTdBadNetworkMessage() {
        deviceExamStatus.showTdBadNetworkMessage()
    }

    override fun canDelete(): Boolean {
        return true;
    }

    /**
     * When the fragment has no activity, the action is dropped without running.
     */
    override fun runRunnableOnUiThread(action: Runnable){
        activity?.runOnUiThread(action)
    }

    /**
     * No default patient is offered, so views rely on patient() instead.
     */
    override fun getDefaultPatient(): PatientEntry? {
        return null
    }

    override fun hideTdBadNetworkMessage() {
        deviceExamStatus?.hideTdBadNetworkMessage()
    }

    override fun onHelpPressed(checkupType: CheckupType) {

    }

    override fun onDeleteAttachment(attachment: AttachmentUploadStateEntry) {
        presenter.deleteAttachment(attachment)
    }

    override fun getUserPreferences(): UserPreferences {
        return presenter.getUserPreferences()
    }

    override fun isAcademy(): Boolean = false

    override fun receiveVideoFromTD(): Boolean = true

    /**
     * Each lifecycle forwarder calls super first, then the views in the order status, instruction,
     * fullscreen.
     */
    override fun onResume() {
        super.onResume()
        deviceExamStatus.onResume()
        deviceExamInstruction.onResume()
        deviceExamFullscreen.onResume()
    }

    override fun onPause() {
        super.onPause()
        deviceExamStatus.onPause()
        deviceExamInstruction.onPause()
        deviceExamFullscreen.onPause()
    }

    override fun onStart() {
        super.onStart()
        deviceExamStatus.onStart()
        deviceExamInstruction.onStart()
        deviceExamFullscreen.onStart()
    }

    override fun onStop() {
        super.onStop()
        deviceExamStatus.onStop()
        deviceExamInstruction.onStop()
        deviceExamFullscreen.onStop()
    }

    override fun setToolbarText(title: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    /**
     * Reads the presenter's flag on every call, so the answer follows the presenter's current
     * state.
     */
    override fun needToShowSlowNetowrkMessage(): Boolean = presenter.needToShowSlowNetworkMessage

    override fun getConferenceViewContainer(): ViewGroup {
        return presenter.tdConference.viewContainer
    }

    // The action bar stays hidden during calibration and while the checkup shows its own title
    private fun formatTitle(checkupData: CheckupData?, deviceExamState: DeviceExamState?): String? {
        // Three outcomes: calibration step gives an empty title; a checkup title gives that
        // resolved string, which is null if the fragment has no context; otherwise the patient's
        // full name, or null with no patient.
        if(deviceExamState?.checkupStep == CheckupStep.CALIBRATION){
            (activity as? AppCompatActivity)?.supportActionBar?.hide()
            return ""
        }

        val title = checkupData?.title
        if (title != null) {
            (activity as? AppCompatActivity)?.supportActionBar?.hide()
            return context?.getStringByNativeId(title)
        }

        (activity as? AppCompatActivity)?.supportActionBar?.show()
        return presenter.patient?.fullName
    }

    private fun setTitle(checkupData: CheckupData?, deviceExamState: DeviceExamState?) {
        // A null result from formatTitle is shown as an empty title.
        setToolbarText(formatTitle(checkupData, deviceExamState) ?: "")
    }

    override fun updateAttachments(attachments: ArrayList<AttachmentEntry>) {
        deviceExamFullscreen.updateAttachments(attachments)
    }

    override fun onCellClicked(item: AttachmentEntry?) {
        // A null item is ignored.
        item?.let {
            presenter.openAttachmentPreview(it)
        }
    }

    /**
     * The entry goes to removeAttachment, which differs from deleteAttachment used by
     * onDeleteAttachment for upload-state entries; the position is not used.
     */
    override fun onDelete(entry: AttachmentEntry, position: Int) {
        presenter.removeAttachment(entry)
    }

}
