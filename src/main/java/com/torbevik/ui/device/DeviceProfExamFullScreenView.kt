/*
 * Shows a full-screen mirror of the exam device for professional exams, replacing the content of
 * the container FrameLayout each time the base class reports a device or checkup event. Most
 * screen changes follow the same order: hide() clears the container and sets view to null, a
 * builder or setDeviceView inflates the new screen, then visible() shows it and view keeps a
 * reference to it. The attachments field decides what the idle screens show. When it has entries
 * they show the attachments list, otherwise the exam-selection prompt. updateAttachments()
 * replaces that field and also fills the shared adapter. Many exam callbacks only hide the view,
 * so nothing is shown during those steps.
 */
package com.torbevik.ui.device

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.AudioExamData
import com.torbevik.generated.EarExamData
import com.torbevik.generated.HeartExamData
import com.torbevik.generated.HeartRateExamData
import com.torbevik.generated.LungsExamData
import com.torbevik.generated.RecommendedCheckup
import com.torbevik.generated.SkinExamData
import com.torbevik.generated.ThroatExamData
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.HelpButton
import com.torbevik.ui.widget.celladapter.CellAdapter

/**
 * Full screen reflection view for professional exams; shows the attachments list
 * instead of the exam selection when attachments are present.
 */
class DeviceProfExamFullScreenView : BaseDeviceReflectionView {
    /**
     * Looks up the FrameLayout that init() inflates, so it only resolves after init() has run;
     * hide() empties it before a new screen is built.
     */
    override fun container(): ViewGroup = findViewById<FrameLayout>(R.id.container)

    /**
     * The screen currently shown; each screen change sets it, and hide() resets it to null.
     */
    var view: View? = null
    /**
     * A single adapter kept for the life of the view, so updateAttachments() can fill it whether
     * or not the attachments screen is showing.
     */
    val adapter = CellAdapter()
    /**
     * Unfiltered list from the last updateAttachments() call; while it is empty, the idle
     * callbacks show the exam-selection prompt instead of the attachments list.
     */
    var attachments: ArrayList<AttachmentEntry> = arrayListOf()

    /**
     * Copied into the header text only when a screen is built, so a change to patient or clinician
     * appears on the next screen change.
     */
    var patient: String = ""
    var clinician: String = ""

     /**
      * Every constructor runs init(), so the shell layout and its container exist before any
      * callback arrives.
      */
     constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrSet: AttributeSet?) : super(context, attrSet) {
        init()
    }

    constructor(context: Context?, attrSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrSet,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context?,
        attrSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrSet,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    /**
     * While the device charges, pending attachments take precedence: with at least one entry the
     * list is shown, otherwise the base charging screen.
     */
    override fun deviceCharging() {
        if (attachments.isNullOrEmpty())
            deviceChargingOriginal()
        else
            showAttachments()
    }

    /**
     * Fills and reveals the full-width patient and clinician header inside the exam-selection
     * layout.
     */
    private fun showProfToolbar(view: View) {
        view.findViewById<TextView>(R.id.tv_patient_name).text = patient
        view.findViewById<TextView>(R.id.tv_clinician_name).text = clinician
        view.findViewById<View>(R.id.cl_patient_clinician_info_full).visible()

    }

    /**
     * Shows the prompt to choose an exam on the device, with the status text tinted in the
     * branding color or primary color returned by BrandingHelper.
     */
    private fun doctorConnectingToDeviceProf() {
        hide()
        val view = setDeviceView(R.layout.view_instruction_choose_exam)
        view.findViewById<TextView>(R.id.tvStatus).setText(R.string.PROFESSIONAL_EXAM_SELECT_EXAM_IN_TD)

        var color = BrandingHelper.instance.getBrandingOrPrimaryColor(context)
        view.findViewById<TextView>(R.id.tvStatus).setTextColor(color)
        showProfToolbar(view)
        visible()
        this.view = view
    }

    /**
     * Builds a read-only attachments list: the add-exam row and the next and cancel buttons are
     * hidden, so the screen only lists what updateAttachments() put into the adapter.
     */
    private fun showAttachments() {
        hide()

        val view = setDeviceView(R.layout.fragment_attachments)
        view.findViewById<ConstraintLayout>(R.id.layoutAddExam).gone()
        view.findViewById<Button>(R.id.btnNext).gone()
        view.findViewById<Button>(R.id.cancelButton).gone()
        view.findViewById<TextView>(R.id.tv_patient_name).text = patient
        view.findViewById<TextView>(R.id.tv_clinician_name).text = clinician
        view.findViewById<ConstraintLayout>(R.id.cl_patient_clinician_info).visible()

        // Adds a vertical divider between attachment rows before the adapter is attached.
        view.findViewById<RecyclerView>(R.id.rvAttachments).addItemDecoration(
            DividerItemDecoration(
                context, DividerItemDecoration.VERTICAL
            )
        )

        view.findViewById<RecyclerView>(R.id.rvAttachments).adapter = adapter
        BrandingHelper.instance.checkRecyclerViews(view.findViewById(R.id.rvAttachments))
        visible()
        this.view = view

    }

    /**
     * Falls back to the charging screen built by the base class.
     */
    private fun deviceChargingOriginal() {
        hide()
        val view = buildDeviceChargingView()
        visible()
        this.view = view
    }

    /**
     * The idle path and both result callbacks with arguments end here, so a non-empty attachments
     * list is shown in preference to the exam-selection prompt.
     */
    override fun doctorConnectingToDevice() {
        if (!attachments.isNullOrEmpty()) {
            showAttachments()
        } else {
            doctorConnectingToDeviceProf()
        }
    }

    /**
     * Add-on and headphone screens replace whatever is showing, whatever the attachments list
     * holds.
     */
    override fun addonStethoscope(isConnect: Boolean) {
        hide()
        val view = buildStethoscopeAddonView(isConnect)

        visible()
        this.view = view
    }

    override fun addonOtoscope(isConnect: Boolean) {
        hide()
        val view = buildOtoscopeAddonView(isConnect)

        visible()
        this.view = view
    }

    override fun addHeadphones() {
        hide()
        val view = buildHeadphonesView()

        visible()
        this.view = view
    }

    override fun examLungs(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        lungs: LungsExamData?,
        checkupState: CheckupState
    ) {
        hide()
        // Because hide() runs first, any state not matched here, and every state during an online
        // exam, leaves the view gone. For example, ROOM_QUIET offline shows the be-quiet screen,
        // while ROOM_QUIET online shows nothing.
        when {
            (checkupState == CheckupState.PREPARE || checkupState == CheckupState.ROOM_QUIET) && !isOnlineExam() -> {
                showBeQuiet()
            }
            (checkupState == CheckupState.TUTORIAL) && !isOnlineExam() -> {
                showAvoidSpeaking()
            }
            (checkupState == CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE) && !isOnlineExam() -> {
                showIdentifyRightHand()
            }
        }
    }

    override fun examHeartRate(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        heartRate: HeartRateExamData?,
        checkupState: CheckupState
    ) {
        hide()
        // Same state-to-screen mapping as examLungs.
        when {
            (checkupState == CheckupState.PREPARE || checkupState == CheckupState.ROOM_QUIET) && !isOnlineExam() -> {
                showBeQuiet()
            }
            (checkupState == CheckupState.TUTORIAL) && !isOnlineExam() -> {
                showAvoidSpeaking()
            }
            (checkupState == CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE) && !isOnlineExam() -> {
                showIdentifyRightHand()
            }
        }
    }

    override fun examLungsUnGuided(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        lungs: LungsExamData?,
        checkupState: CheckupState
    ) {
        // Unguided lungs and heart, audio and video preparation show nothing on this view; they
        // only clear it.
        hide()
    }

    override fun examHeartUnGuided(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        heart: HeartExamData?,
        checkupState: CheckupState
    ) {
        hide()
    }

    override fun examAudio(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        audio: AudioExamData?,
        checkupState: CheckupState
    ) {
        hide()
    }

    override fun examHeart(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        heart: HeartExamData?,
        checkupState: CheckupState
    ) {
        hide()
        // Same state-to-screen mapping as examLungs.
        when {
            (checkupState == CheckupState.PREPARE || checkupState == CheckupState.ROOM_QUIET) && !isOnlineExam() -> {
                showBeQuiet()
            }
            (checkupState == CheckupState.TUTORIAL) && !isOnlineExam() -> {
                showAvoidSpeaking()
            }
            (checkupState == CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE) && !isOnlineExam() -> {
                showIdentifyRightHand()
            }
        }
    }

    override fun videoExamPrepare(checkupState: CheckupState) {
        hide()
    }

    override fun examTemperature(deviceExamState: DeviceExamState, checkupState: CheckupState) {
        hide()
        // Only the CALIBRATION step shows a screen; every other step leaves the view hidden.
        if (deviceExamState.checkupStep == CheckupStep.CALIBRATION)
            showTemperatureCalibration()
    }

    override fun examEar(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        earData: EarExamData?,
        checkupState: CheckupState
    ) {
        // Branches on deviceExamState.checkupState, not on the checkupState parameter.
        // CLEAN_OTOSCOPE is tested first, so it is chosen even when controlMode is "SLAVE". A live
        // stream, a result, "SLAVE" control or a RIGHT or LEFT step shows video, and anything else
        // plays the ear-selection instruction.
        when {
            deviceExamState.checkupState == CheckupState.CLEAN_OTOSCOPE -> {
                showCleanOtoscope()
            }
            deviceExamState.checkupState == CheckupState.LIVE_STREAM ||
                    deviceExamState.checkupState == CheckupState.RESULT ||
                    deviceExamState.controlMode == "SLAVE" ||
                    deviceExamState.checkupStep == CheckupStep.RIGHT ||
                    deviceExamState.checkupStep == CheckupStep.LEFT ->
                video(deviceExamState, checkupState)

            else -> showVideoCheckupStatus(
                R.raw.instruction_ear_selection,
                false,
            )
        }
    }

    override fun examSkin(
        deviceExamState: DeviceExamState,
        skinData: SkinExamData?,
        checkupState: CheckupState
    ) {
        // Skin and throat exams go straight to the video screen, with no state checks.
        video(deviceExamState, checkupState)
    }

    override fun examThroat(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        throatData: ThroatExamData?,
        checkupState: CheckupState
    ) {
        video(deviceExamState, checkupState)
    }

    override fun videoResult(
        checkupState: CheckupState,
        attachmentState: AttachmentUploadStateEntry
    ) {
        // The upload state is not used; after a result the idle screen is rebuilt, which shows the
        // attachments list when there are any.
        doctorConnectingToDevice()
    }

    override fun imageResult(
        checkupState: CheckupState,
        attachments: ArrayList<AttachmentUploadStateEntry>,
        activeAttachmentState: AttachmentUploadStateEntry
    ) {
        doctorConnectingToDevice()
    }

    override fun setRecommendedCheckupsList(recommendedExamsListValue: List<RecommendedCheckup>?) {
    }

    override fun videoResult() {
        // Shows whatever the container already holds again, without rebuilding it.
        visible()
    }

    override fun imageResult() {
        visible()
    }


    private fun init() {
        // Inflates the shell layout into this view; the help button stays hidden on this screen.
        inflate(context, R.layout.tyto_device_exam_fullscreen_view, this)

        findViewById<HelpButton>(R.id.btnHelp).gone()
    }

    /**
     * First step of most screen changes: drops every child of the container and the view
     * reference, then hides this view until a builder path calls visible().
     */
    private fun hide() {
        container().removeAllViews()
        view = null
        gone()
    }

    /**
     * Stores the full list, then gives a deduplicated copy to the adapter on the activity's UI
     * thread. If no activity context is returned, the adapter keeps its old items, but attachments
     * is still replaced.
     */
    fun updateAttachments(latestAttachments: ArrayList<AttachmentEntry>) {
        attachments = latestAttachments
        // all skin attachments share one key, so only the first of them is kept
        var defaultName = attachments.size
        // Every SKIN entry maps to the same Int key, which is the list size, and every other entry
        // is its own key. For example, [SKIN a, other b, SKIN c] gives keys 3, b, 3, so distinctBy
        // keeps a and b in that order.
        fun AttachmentEntry.getUniqueKey(): Any = if (checkupType == "SKIN") defaultName else this
        val filteredAttachments = attachments.distinctBy { it.getUniqueKey() }

        TorbeVikApplication.instance.contextProvider.getActivityContext()?.runOnUiThread {
            adapter.setItems(filteredAttachments)
        }
    }

    private fun showTemperatureCalibration() {
        // Does not clear the container itself; examTemperature calls hide() before reaching it.
        val view = buildTemperatureCalibrationView()
        visible()
        this.view = view
    }


    private fun showEarSelection() {
        hide()
        val view = buildChooseEarView()
        visible()
        this.view = view
    }

    private fun showBeQuiet() {
        // Does not clear the container itself; each caller in this class runs hide() first.
        val view = buildBeQuietView()
        visible()
        this.view = view
    }

    private fun showAvoidSpeaking() {
        // TUTORIAL states therefore show the same screen as PREPARE and ROOM_QUIET.
        showBeQuiet()
    }

    private fun showIdentifyRightHand() {
        val view = buildIdentifyRightHandView()
        visible()
        this.view = view
    }

    private fun showCleanOtoscope() {
        val view = buildCleanOtoscopeView()
        visible()
        this.view = view
    }

}
