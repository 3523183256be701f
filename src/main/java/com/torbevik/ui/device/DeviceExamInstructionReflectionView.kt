package com.torbevik.ui.device

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.torbevik.R
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.AudioExamData
import com.torbevik.generated.EarExamData
import com.torbevik.generated.HeartExamData
import com.torbevik.generated.HeartRateExamData
import com.torbevik.generated.LungsExamData
import com.torbevik.generated.RecommendedCheckup
import com.torbevik.generated.SkinExamData
import com.torbevik.generated.ThroatExamData
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.getString
import com.torbevik.ui.helper.getStringByResourceName
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.FlowerBreathingVideoView
import com.torbevik.ui.widget.HelpButton
import de.hdodenhof.circleimageview.CircleImageView
import java.util.ArrayList
import java.util.Date

/**
 * Turns each exam callback from BaseDeviceReflectionView into either a header-and-instruction card
 * inside the container FrameLayout or a hidden view. In lungs recording phases it shows a
 * flower-breathing video instead of the card. currentHeader carries the last exam's title into the
 * later prepare and result callbacks, and activity lifecycle calls are passed on to the flower
 * video while it exists.
 */
class DeviceExamInstructionReflectionView : BaseDeviceReflectionView {

    /**
     * Receives help-button presses, wired in init; while null, taps on the help button do nothing.
     */
    var instructionsCallback: InstructionsCallback? = null
    /**
     * Written by every exam method and read by videoExamPrepare, videoResult, imageResult and
     * examAudioRecord, so those callbacks show the title of the exam entered most recently; empty
     * until the first exam method runs.
     */
    private var currentHeader: String = "";
    /**
     * Created only through showFlowerVideoView from examLungs; set back to null by
     * clearFlowerVideoView, deviceCharging and doctorConnectingToDevice, and the lifecycle
     * overrides reach it only while it is non-null.
     */
    private var flowerBreathingView: FlowerBreathingVideoView? = null

    /**
     * Every constructor ends in init(), so the inflated layout and help-button wiring exist
     * however the view is created, including from XML.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) :
            super(context, attrs, defStyle, defStyleRes) {

        init()
    }

    /**
     * Looked up on each call, so it only resolves after init has inflated the layout that contains
     * R.id.container.
     */
    override fun container(): ViewGroup {
        return findViewById<FrameLayout>(R.id.container)
    }

    /**
     * Stops and drops the flower video so a later lungs exam builds a fresh instance, leaves the
     * help button enabled, then hides the whole view.
     */
    override fun deviceCharging() {
        setHelpButtonState(true)
        flowerBreathingView?.onStop()
        flowerBreathingView = null
        gone()
    }

    /**
     * Same teardown as deviceCharging: help enabled, flower stopped and released, view hidden.
     */
    override fun doctorConnectingToDevice() {
        setHelpButtonState(true)
        flowerBreathingView?.onStop()
        flowerBreathingView = null
        gone()
    }

    /**
     * Addon and headphone events only hide this view; the flower video, if any, is left as it is.
     */
    override fun addonStethoscope(isConnect: Boolean) {
        gone()
    }

    override fun addonOtoscope(isConnect: Boolean) {
        gone()
    }

    override fun addHeadphones() {
        gone()
    }

    /**
     * prepareFlowerBreathingView starts true, and each branch that shows text sets it to false.
     * With a checkupState outside the quiet, tutorial and calibration states, only recordMode
     * RECORD or WAIT_FOR_START keeps the flower. Example: checkupState ACTIVE-like, recordMode
     * RECORD leaves the flag true and shows the video.
     */
    override fun examLungs(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        lungs: LungsExamData?,
        checkupState: CheckupState
    ) {
        currentHeader = getString(R.string.ACADEMY_FLOW_LUNGS_EXAM)
        // Birth date is taken from the delegate's patient first, then from the callback's default
        // patient, and only then from the fixed fallback below.
        var patientDateOfBirth = reflectionViewDelegate?.patient()?.dateOfBirth
        var prepareFlowerBreathingView = true

        if (patientDateOfBirth == null) {
            patientDateOfBirth = deviceExamViewCallBack?.getDefaultPatient()?.dateOfBirth
        }
        if (patientDateOfBirth == null) {
            // java.util.Date takes year minus 1900 and a zero-based month, so (80, 0, 1) is 1
            // January 1980, matching the logged text.
            patientDateOfBirth = Date(80, 0, 1)
            TytoLogger.e(
                TytoModuleEnum.TytoModule.TytoModuleExams,
                "DeviceExamInstructionReflectionView.kt examLungs no patient found! Hardcoded date used! 01/01/1980"
            )
        }
        // Help state is set from the exam state first; the flower branch at the end overrides it
        // to disabled and hidden.
        setHelpButtonState(deviceExamState)
        val checkupConfiguration = deviceExamState.checkupConfiguration
        val checkupMessages = deviceExamState.checkupMessages

        when {
            checkupState === CheckupState.ROOM_QUIET ||
                    checkupState === CheckupState.TUTORIAL -> {
                setInstruction(currentHeader, getString(R.string.RoomQuiet))
                prepareFlowerBreathingView = false
            }
            checkupState === CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE -> {
                setInstruction(currentHeader, getString(R.string.EXAM_TOUCH_HAND_MESSAGE))
                prepareFlowerBreathingView = false
            }
            else -> {
                // Only the first queued message is considered; a null or empty list yields null,
                // which counts as no retry message.
                val checkupMessage = checkupMessages?.firstOrNull()
                when {
                    deviceExamState.recordMode == RecordMode.RECORD -> {
                        // show flower
                    }
                    // IDLE with a retry or no-result message does not match here and falls through
                    // to the else branch, which shows the retry text through examAudioRecord.
                    deviceExamState.recordMode == RecordMode.IDLE && checkupMessage != "RECORD_RETRY" && checkupMessage != "HEART_RATE_NO_RESULT" -> {
                        val notificationDescription =
                            if (checkupConfiguration?.position != "NONE" && lungs != null) {
                                context.getStringByResourceName(
                                    lungs.dots[lungs.currentPosition].instruction
                                )
                            } else
                                ""
                        setInstruction(currentHeader, notificationDescription)
                        prepareFlowerBreathingView = false
                    }
                    deviceExamState.recordMode == RecordMode.WAIT_FOR_START -> {
                        // show flower
                    }
                    else -> {
                        examAudioRecord(deviceExamState, algoData)
                        prepareFlowerBreathingView = false
                    }
                }
            }
        }

        // Flower path: attach or reuse the video, then disable and hide the help button
        // (showButton false). Every other path detaches the flower so it cannot sit behind the
        // card.
        if (prepareFlowerBreathingView) {
            showFlowerVideoView(patientDateOfBirth)
            setHelpButtonState(false, false)
        } else {
            clearFlowerVideoView()
        }

        visible()
    }

    /**
     * Branch order matters. IDLE without retry messages and heartRateResult 0 shows the current
     * dot instruction. Any other state with result 0 goes to examAudioRecord. A non-zero result,
     * or null checkupData (null is not equal to 0), shows the dot instruction again. Example:
     * recordMode RECORD with heartRateResult 0 reaches examAudioRecord; IDLE with result 72
     * reaches the else branch.
     */
    override fun examHeartRate(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        heartRate: HeartRateExamData?,
        checkupState: CheckupState
    ) {
        currentHeader = getString(R.string.HEART_RATE_EXAM)
        setHelpButtonState(deviceExamState)
        val checkupConfiguration = deviceExamState.checkupConfiguration
        val checkupData = deviceExamState.checkupData
        val checkupMessages = deviceExamState.checkupMessages
        val checkupMessage = checkupMessages?.firstOrNull()
        when {
            checkupState === CheckupState.ROOM_QUIET ||
                    checkupState === CheckupState.TUTORIAL -> {
                setInstruction(currentHeader, getString(R.string.RoomQuiet))
            }
            checkupState === CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE -> {
                setInstruction(currentHeader, getString(R.string.EXAM_TOUCH_HAND_MESSAGE))
            }
            deviceExamState.recordMode == RecordMode.IDLE &&
                    checkupMessage != "RECORD_RETRY" && checkupMessage != "HEART_RATE_NO_RESULT" &&
                    checkupData?.heartRateResult == 0 -> {
                val notificationDescription =
                    if (checkupConfiguration?.position != "NONE" && heartRate != null)
                        context.getStringByResourceName(
                            heartRate.dots[heartRate.currentPosition].instruction
                        )
                    else
                        ""

                setInstruction(currentHeader, notificationDescription)
            }
            // examAudioRecord builds its own card and the method returns here, skipping the shared
            // visible() at the end.
            checkupData?.heartRateResult == 0 -> {
                examAudioRecord(deviceExamState, algoData)
                visible()
                return
            }
            else -> {
                val notificationDescription =
                    if (checkupConfiguration?.position != "NONE" && heartRate != null) context.getStringByResourceName(
                        heartRate.dots[heartRate.currentPosition].instruction
                    ) else ""
                setInstruction(currentHeader, notificationDescription)
            }
        }

        visible()
    }

    /**
     * Unguided exams show only a silent looping status video from the base class, with no header
     * or instruction text.
     */
    override fun examLungsUnGuided(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        lungs: LungsExamData?,
        checkupState: CheckupState
    ) {
        showVideoCheckupStatus(R.raw.silence_lungs, false)
        visible()
    }

    override fun examHeartUnGuided(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        heart: HeartExamData?,
        checkupState: CheckupState
    ) {
        showVideoCheckupStatus(R.raw.silence_heart, false)
        visible()
    }

    /**
     * Only records the header for later prepare and result callbacks; the audio exam itself shows
     * no card.
     */
    override fun examAudio(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        audio: AudioExamData?,
        checkupState: CheckupState
    ) {
        currentHeader = getString(R.string.PROFESSIONAL_EXAM_AUDIO)
        setHelpButtonState(deviceExamState)
        gone()
    }

    /**
     * Same structure as examHeartRate without the heart-rate result check: anything other than
     * IDLE without a retry message, outside the quiet, tutorial and calibration states, goes to
     * examAudioRecord.
     */
    override fun examHeart(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        heart: HeartExamData?,
        checkupState: CheckupState
    ) {
        currentHeader = getString(R.string.ACADEMY_HART_EXAM_TITLE)
        setHelpButtonState(deviceExamState)
        val checkupConfiguration = deviceExamState.checkupConfiguration
        val checkupMessages = deviceExamState.checkupMessages
        val checkupMessage = checkupMessages?.firstOrNull()
        when {
            checkupState === CheckupState.ROOM_QUIET ||
                    checkupState === CheckupState.TUTORIAL -> {
                setInstruction(currentHeader, getString(R.string.RoomQuiet))
            }
            checkupState === CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE -> {
                setInstruction(currentHeader, getString(R.string.EXAM_TOUCH_HAND_MESSAGE))
            }
            deviceExamState.recordMode == RecordMode.IDLE &&
                    checkupMessage != "RECORD_RETRY" && checkupMessage != "HEART_RATE_NO_RESULT" -> {
                val notificationDescription =
                    if (checkupConfiguration?.position != "NONE" && heart != null)
                        context.getStringByResourceName(
                            heart.dots[heart.currentPosition].instruction
                        )
                    else
                        ""

                setInstruction(currentHeader, notificationDescription)
            }
            else -> {
                examAudioRecord(deviceExamState, algoData)
            }
        }
        visible()
    }

    /**
     * Reads deviceExamState.checkupState, not the checkupState parameter. Outside LIVE_STREAM the
     * description is chosen in order RESULT, CLEAN_OTOSCOPE, no ear side, else the guide. Example:
     * CLEAN_OTOSCOPE with step LEFT shows the cleaning text, because that case is tested before
     * the side.
     */
    override fun examEar(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        earData: EarExamData?,
        checkupState: CheckupState
    ) {
        currentHeader = when (deviceExamState.checkupStep) {
            CheckupStep.LEFT -> getString(R.string.LEFT_EAR)
            CheckupStep.RIGHT -> getString(R.string.RIGHT_EAR)
            else -> getString(R.string.ACADEMY_FLOW_EAR_EXAM_TITLE)
        }
        setHelpButtonState(deviceExamState)
        val view = setDeviceView(R.layout.view_instruction_notification_exam)
        view.findViewById<TextView>(R.id.tvHeader).setText(currentHeader)
        // During live streaming the side image follows the step, and every step other than RIGHT,
        // including none, gets the left-ear image.
        if (deviceExamState.checkupState == CheckupState.LIVE_STREAM) {
            view.findViewById<TextView>(R.id.tvDescription)
                .setText(getString(R.string.INSTRUCTION_GUIDE_1))
            if (deviceExamState.checkupStep == CheckupStep.RIGHT)
                view.findViewById<CircleImageView>(R.id.ivImage)
                    .setImageResource(R.drawable.ic_desired_ear_right)
            else view.findViewById<CircleImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_desired_ear_left)
            view.findViewById<CircleImageView>(R.id.ivImage).visible()
        } else {
            view.findViewById<CircleImageView>(R.id.ivImage).gone()
            when {
                deviceExamState.checkupState == CheckupState.RESULT ->
                    view.findViewById<TextView>(R.id.tvDescription).setText("")
                deviceExamState.checkupState === CheckupState.CLEAN_OTOSCOPE ->
                    view.findViewById<TextView>(R.id.tvDescription)
                        .setText(getString(R.string.CLEAN_OTOSCOPE_TEXT_INSTRUCTION))
                deviceExamState.checkupStep !== CheckupStep.RIGHT && deviceExamState.checkupStep !== CheckupStep.LEFT ->
                    view.findViewById<TextView>(R.id.tvDescription).setText("")
                else ->
                    view.findViewById<TextView>(R.id.tvDescription)
                        .setText(getString(R.string.INSTRUCTION_GUIDE_1))
            }
        }
        BrandingHelper.getInstance().applyBranding(view)
        visible()
    }

    /**
     * On RESULT the base class's video() handles display; otherwise the guide text is picked by
     * useMetricSystem, centimetre or inch wording.
     */
    override fun examSkin(
        deviceExamState: DeviceExamState,
        skinData: SkinExamData?,
        checkupState: CheckupState
    ) {
        currentHeader = getString(R.string.SKIN_EXAM)
        setHelpButtonState(deviceExamState)
        val view = setDeviceView(R.layout.view_instruction_notification_exam)
        view.findViewById<CircleImageView>(R.id.ivImage).gone()
        view.findViewById<TextView>(R.id.tvHeader).setText(currentHeader)
        if (deviceExamState.checkupState == CheckupState.RESULT)
            video(deviceExamState, checkupState)
        else setStatusText(
            view,
            if (useMetricSystem) R.string.INSTRUCTION_GUIDE_1_cm else R.string.INSTRUCTION_GUIDE_1_inch
        )
        BrandingHelper.getInstance().applyBranding(view)
        visible()
    }

    /**
     * LIVE_STREAM builds the card with the throat image, RESULT hands off to video(), and any
     * other state shows the same open-mouth text without the image.
     */
    override fun examThroat(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        throatData: ThroatExamData?,
        checkupState: CheckupState
    ) {
        currentHeader = getString(R.string.ACADEMY_FLOW_THROAT_EXAM)
        setHelpButtonState(deviceExamState)
        if (deviceExamState.checkupState == CheckupState.LIVE_STREAM) {
            val view = setDeviceView(R.layout.view_instruction_notification_exam)
            view.findViewById<TextView>(R.id.tvHeader).setText(currentHeader)
            view.findViewById<TextView>(R.id.tvDescription)
                .setText(getString(R.string.THROAT_EXAM_OPEN_MOUTH_INSTRUCTION))
            view.findViewById<CircleImageView>(R.id.ivImage)
                .setImageResource(R.drawable.ic_desired_throat)

            view.findViewById<CircleImageView>(R.id.ivImage).visible()
            BrandingHelper.getInstance().applyBranding(view)
        } else if (deviceExamState.checkupState == CheckupState.RESULT)
            video(deviceExamState, checkupState)
        else setInstruction(currentHeader, getString(R.string.THROAT_EXAM_OPEN_MOUTH_INSTRUCTION))

        visible()
    }

    /**
     * Clears the description but keeps the last exam's header, with help enabled.
     */
    override fun videoExamPrepare(checkupState: CheckupState) {
        setHelpButtonState(true)
        setInstruction(currentHeader, "")
        visible()
    }

    /**
     * Professional unguided mode hides the view outright. A deleted attachment gets its own
     * message, and anything else falls back to the no-argument videoResult.
     */
    override fun videoResult(
        checkupState: CheckupState,
        attachmentState: AttachmentUploadStateEntry
    ) {
        if (profUnguided)
            gone()
        else if (attachmentState.deleted) {
            setHelpButtonState(true)
            setInstruction(currentHeader, getString(R.string.video_was_deleted))
            visible()
        } else
            videoResult()
    }

    /**
     * Only activeAttachmentState's deleted flag decides the message; the list of attachments is
     * not consulted here.
     */
    override fun imageResult(
        checkupState: CheckupState,
        attachments: ArrayList<AttachmentUploadStateEntry>,
        activeAttachmentState: AttachmentUploadStateEntry
    ) {
        if (profUnguided)
            gone()
        else if (activeAttachmentState.deleted) {
            setHelpButtonState(true)
            setInstruction(currentHeader, getString(R.string.image_was_deleted))
            visible()
        } else
            imageResult()
    }

    /**
     * Shows the last header with an empty description; this is also the path taken by the
     * attachment-aware overload for non-deleted videos.
     */
    override fun videoResult() {
        if (profUnguided)
            gone()
        else {
            setHelpButtonState(true)
            setInstruction(currentHeader, "")
            visible()
        }
    }

    override fun imageResult() {
        if (profUnguided)
            gone()
        else {
            setHelpButtonState(true)
            setInstruction(currentHeader, "")
            visible()
        }
    }

    /**
     * Description priority: the CALIBRATION step first, then a non-empty temperature_error while
     * not recording ("CANCELLED" versus any other value), then RESULT, else the voice-animation
     * prompt. Example: an error of "CANCELLED" while recordMode is RECORD is ignored, and the text
     * is chosen by the RESULT check.
     */
    override fun examTemperature(
        deviceExamState: DeviceExamState,
        checkupState: CheckupState
    ) {
        currentHeader = getString(R.string.TEMPERATURE_EXAM)
        setHelpButtonState(deviceExamState)
        val view = setDeviceView(R.layout.view_instruction_notification_exam)
        view.findViewById<TextView>(R.id.tvHeader).setText(getString(R.string.TEMPERATURE_EXAM))
        view.findViewById<CircleImageView>(R.id.ivImage).gone()

        // setInstruction inflates the notification layout again, so the header and image settings
        // made just above are applied once more to the new card.
        setInstruction(
            currentHeader,
            if (deviceExamState.checkupStep == CheckupStep.CALIBRATION) {
                getString(R.string.instruction_calibration)
            } else {
                val checkupData = deviceExamState.checkupData
                val temperatureError = checkupData?.temperature_error

                if (temperatureError != null && temperatureError.isNotEmpty() && deviceExamState.recordMode != RecordMode.RECORD) {
                    if (temperatureError == "CANCELLED") getString(R.string.instruction_6)
                    else {
                        getString(R.string.instruction_7)
                    }
                } else {
                    when {
                        deviceExamState.checkupState == CheckupState.RESULT -> getString(R.string.instruction_temperature_complete)
                        else ->
                            getString(R.string.INSTRUCTION_ANIMATION_VOICE)
                    }
                }
            }
        )
        visible()
    }

    /**
     * Lifecycle calls are passed on so the flower video pauses and resumes with the host; with no
     * flower they only reach the base class.
     */
    override fun onResume() {
        super.onResume()
        flowerBreathingView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        flowerBreathingView?.onPause()
    }

    override fun onStart() {
        super.onStart()
        flowerBreathingView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        flowerBreathingView?.onStop()
    }

    fun hideHelpButton() {
        findViewById<HelpButton>(R.id.btnHelp)?.let {
            it.gone()
        }
    }

    /**
     * Stops the flower before any layout swap so it does not keep playing once replaced, but keeps
     * the reference so showFlowerVideoView can reattach the same instance. This covers the
     * layout-id overload; the View overload used for the flower itself does not pass through here.
     */
    override fun setDeviceView(layoutId: Int): View {
        flowerBreathingView?.onStop()
        return super.setDeviceView(layoutId)
    }

    override fun setRecommendedCheckupsList(recommendedExamsListValue: List<RecommendedCheckup>?) {

    }

    /**
     * Skin live streaming always disables help; otherwise help is enabled only in IDLE or
     * POSTPROC. Example: recordMode RECORD gives disabled at 0.5 alpha.
     */
    private fun setHelpButtonState(deviceExamState: DeviceExamState) {
        if (deviceExamState.checkupState == CheckupState.LIVE_STREAM && deviceExamState.checkupType == CheckupType.SKIN)
            setHelpButtonState(false)
        else
            setHelpButtonState(deviceExamState.recordMode == RecordMode.IDLE || deviceExamState.recordMode == RecordMode.POSTPROC)
    }

    /**
     * Disabled buttons are dimmed to half alpha rather than hidden. Visibility is separate: the
     * button is hidden when showButton is false or in professional unguided mode. Lookups tolerate
     * a layout without btnHelp.
     */
    private fun setHelpButtonState(isEnabled: Boolean, showButton: Boolean = true) {
        findViewById<HelpButton>(R.id.btnHelp)?.isEnabled = isEnabled
        if (isEnabled)
            findViewById<HelpButton>(R.id.btnHelp)?.alpha = 1f
        else
            findViewById<HelpButton>(R.id.btnHelp)?.alpha = 0.5f
        if (showButton && !profUnguided)
            findViewById<HelpButton>(R.id.btnHelp)?.visible()
        else
            findViewById<HelpButton>(R.id.btnHelp)?.gone()
    }

    /**
     * Lazy creation keeps one flower instance across repeated examLungs calls while the field is
     * set.
     */
    private fun prepareFlowerVideoView() {
        if (flowerBreathingView == null) flowerBreathingView = FlowerBreathingVideoView(context)
    }

    /**
     * removeViewInLayout detaches without requesting a new layout pass; the field is cleared so
     * the next flower phase creates a new instance.
     */
    private fun clearFlowerVideoView() {
        container().removeViewInLayout(flowerBreathingView)
        flowerBreathingView = null
    }

    /**
     * Attaches the flower only if it is not already a child of the container, and skips
     * setDateOfBirth when the stored date is non-null and equal. Example: two recording updates
     * with the same birth date call setDateOfBirth once.
     */
    private fun showFlowerVideoView(patientDateOfBirth: Date?) {
        prepareFlowerVideoView()
        if (container().indexOfChild(flowerBreathingView) == -1) {
            setDeviceView(flowerBreathingView!!)
        }
        flowerBreathingView?.getDate().let {
            if (it != null && it == patientDateOfBirth) return
        }
        flowerBreathingView?.setDateOfBirth(patientDateOfBirth)
    }

    /**
     * Builds the card for recording and post-processing states. Retry messages start from the
     * generic alert, or the heart-rate alert for HEART_RATE checkups, then try postProcError as a
     * resource name, then its lower-case form. If neither is found, the error is logged and the
     * alert text is kept. Without a retry message the error key is mapped through
     * algoPostProcessingKeyToStr, and a null result gives an empty description.
     */
    private fun examAudioRecord(deviceExamState: DeviceExamState, algoData: AlgoData?) {
        val checkupData = deviceExamState.checkupData
        val postProcError = checkupData?.postProcError
        val checkupMessages = deviceExamState.checkupMessages
        val checkupMessage = checkupMessages?.firstOrNull()
        val view = setDeviceView(R.layout.view_instruction_notification_exam)
        view.findViewById<TextView>(R.id.tvHeader).setText(currentHeader)
        view.findViewById<CircleImageView>(R.id.ivImage).gone()

        if (checkupMessage == "RECORD_RETRY" || checkupMessage == "HEART_RATE_NO_RESULT") {
            var instructionResource = R.string.RecordRetryAlert
            if (deviceExamState.checkupType == CheckupType.HEART_RATE)
                instructionResource = R.string.EXAM_HR_RETRY_MSG
            var notificationDescription = context.getString(instructionResource)
            if (!postProcError.isNullOrEmpty()) {
                notificationDescription =
                    try {
                        context.getStringByResourceName(postProcError)
                    } catch (e: Exception) {
                        try {
                            // retry with the lower-case resource name
                            context.getStringByResourceName(
                                postProcError.toLowerCase()
                            )
                        } catch (e: Exception) {
                            TytoLogger.e(
                                TytoModuleEnum.TytoModule.TytoModuleOnlineVisit,
                                "string resource $postProcError not found!"
                            )
                            context.getString(instructionResource)
                        }
                    }
            }
            setStatusText(view, notificationDescription)
        } else {
            // A null postProcError is passed as an empty key, so the mapping decides what an empty
            // key shows.
            val notificationDescription = algoPostProcessingKeyToStr(postProcError ?: "")
            if (notificationDescription != null)
                setStatusText(view, notificationDescription)
            else
                setStatusText(view, "")
        }
        BrandingHelper.getInstance().applyBranding(view)
        visible()

    }

    /**
     * Inflates into this view, so btnHelp must exist here (the lookup is not null-safe). A help
     * press reports the last exam state's checkup type, falling back to the type derived from
     * lastViewType when that state is missing or UNKNOWN.
     */
    private fun init() {
        inflate(context, R.layout.tyto_device_exam_instruction_reflection_view, this)
        findViewById<HelpButton>(R.id.btnHelp).onClick {
            instructionsCallback?.onHelpPressed((lastDeviceExamState?.checkupType ?: CheckupType.UNKNOWN)
                .let { if (it == CheckupType.UNKNOWN) checkupViewTypeToCheckupType(lastViewType) else it })
        }
    }

    /**
     * Replaces the device view with a fresh notification card on every call, hides the image, and
     * applies branding last so it covers the newly set texts.
     */
    private fun setInstruction(header: String, description: String) {
        val view = setDeviceView(R.layout.view_instruction_notification_exam)
        view.findViewById<TextView>(R.id.tvHeader).setText(header)
        view.findViewById<CircleImageView>(R.id.ivImage).gone()
        setStatusText(view, description)
        BrandingHelper.getInstance().applyBranding(view)
    }

    private fun setStatusText(view: View, textResource: Int) {
        setStatusText(view, context.getString(textResource))
    }

    /**
     * Texts longer than 160 characters are start-aligned so long paragraphs read normally, and
     * shorter ones are centred. Example: 161 characters is start-aligned, 160 is centred.
     */
    private fun setStatusText(view: View, text: String) {
        view.findViewById<TextView>(R.id.tvDescription).textAlignment = if (text.length > 160)
            View.TEXT_ALIGNMENT_VIEW_START else View.TEXT_ALIGNMENT_CENTER
        view.findViewById<TextView>(R.id.tvDescription).text = text
    }
}
