/*
 * Shows, inside a frame layout, what the examination device is doing during a checkup. This covers
 * connection and charging notices, add-on prompts, body-position diagrams for lungs, heart and
 * heart rate, an audio-recording screen with a countdown and quality bars, temperature progress
 * and results, and camera exams with a live-video overlay. Most overrides from
 * BaseDeviceReflectionView pick a layout, swap it in through setDeviceView, and fill it from
 * DeviceExamState, AlgoData and the exam data passed in. A separate overlay container sits above
 * the device content: setOverlayView reuses an overlay whose id equals its layout id, and
 * clearOverlayView empties it and resets the recording-time state. That state (lastElapsedTime,
 * timerRunning, the Timer and its task) is shared by updateTimeInView, which resyncs from the
 * reported elapsed time, and a one-second timer that counts up in between.
 */
package com.torbevik.ui.device

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.torbevik.R
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.AudioExamData
import com.torbevik.generated.EarExamData
import com.torbevik.generated.GuiAudioIndicator
import com.torbevik.generated.HeartExamData
import com.torbevik.generated.HeartRateExamData
import com.torbevik.generated.LungsExamData
import com.torbevik.generated.RecommendedCheckup
import com.torbevik.generated.SkinExamData
import com.torbevik.generated.TemperatureUnit
import com.torbevik.generated.ThroatExamData
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.exam.attachments.cell.AttachmentCell
import com.torbevik.ui.helper.brandImage
import com.torbevik.ui.helper.formatSecondsToTimeLabel
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.CheckupBodyView
import com.torbevik.ui.widget.CheckupUnGuidedBodyView
import com.torbevik.ui.widget.TimeProgressIndicationView

import kotlinx.android.synthetic.main.view_checkup_audio_recording.view.*
import kotlinx.android.synthetic.main.view_checkup_body.view.*
import kotlinx.android.synthetic.main.view_checkup_body_unguided.view.*
import kotlinx.android.synthetic.main.view_checkup_instruction.view.*
import kotlinx.android.synthetic.main.view_checkup_overlay_ear.view.*
import kotlinx.android.synthetic.main.view_checkup_overlay_throat.view.*
import kotlinx.android.synthetic.main.view_checkup_post_proc.view.*
import kotlinx.android.synthetic.main.view_checkup_temperature.view.*
import kotlinx.android.synthetic.main.view_exam_status_notification.view.*
import kotlinx.android.synthetic.main.view_status_text.view.*

import java.util.Timer
import java.util.TimerTask

class DeviceExamStatusReflectionView : BaseDeviceReflectionView {

    /**
     * Set by init to the result of inflating the reflection layout into this view; examThroat
     * reads the throat status icon through it.
     */
    private lateinit var view: View

    /**
     * Replaced by a fresh Timer each time startVideoRecordTimeUpdateTimerForView runs, and nulled
     * by stopVideoRecordTimeUpdateTimerForView.
     */
    var videoRecordTimeUpdateTimer: Timer? = Timer()
    var videoRecordTimeUpdateTimerTask: TimerTask? = null
    /**
     * Guards against scheduling a second counting task while one is already running; only the stop
     * method sets it back to false.
     */
    var timerRunning = false
    /**
     * Seconds shown on the recording label. updateTimeInView sets it from device reports, and the
     * timer task adds one every second in between.
     */
    var lastElapsedTime = 0f
    /**
     * Set once a resync has restarted the timer, so that a lastElapsedTime of 0 alone does not
     * force another restart on every update.
     */
    var startedWhenlastElapsedTimeWasZero = false

    /**
     * Delay in milliseconds handed to the ear status icon when an eardrum is detected.
     */
    var earDetectionDelay = 0f
    /**
     * Delay in milliseconds before the throat status icon is made visible after a uvula is
     * detected.
     */
    var uvulaDetectionDelay = 0f

    /**
     * Total recording time carried from examAudioRecord into examAudioRecordAlgo; it is null
     * whenever the current state reports no total time.
     */
    private var totalTimeToLaunch: Int? = null

    /**
     * Set by videoExam; showTdBadNetworkMessage does nothing until it is true.
     */
    private var canShowSlowNetworkWindow = false

    /**
     * The FrameLayout from the inflated layout that videoExam fills with the conference view.
     */
    override fun container(): FrameLayout = findViewById(R.id.container)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Goes straight to the live video when the callback reports that video from the device is
     * received. A false answer or a missing callback shows the bad-network screen instead.
     */
    override fun videoExamPrepare(checkupState: CheckupState) {
        if (deviceExamViewCallBack?.receiveVideoFromTD() == true)
            videoExam()
        else {
            disableTDVideo()
        }
    }

    /**
     * Replaces the device content with the bad-network layout. Its button asks the callback to
     * turn device video on and then moves the conference view in through videoExam.
     */
    fun disableTDVideo() {
        clearOverlayView()
       val view = setDeviceView(R.layout.view_bad_network_device_layout)
        view.findViewById<Button>(R.id.activeVideoBtn)
            .onClick {
                deviceExamViewCallBack?.activeDeviceVideo()
                videoExam()
            }
    }

    /**
     * Returns early only when the callback reports an offline exam; with no callback the
     * connecting screen is still shown.
     */
    override fun doctorConnectingToDevice() {
        if (deviceExamViewCallBack?.isOnlineExam() == false) {
            return
        }
        clearOverlayView()
        setDeviceView(R.layout.view_checkup_device_connecting)
    }

    override fun deviceCharging() {
        clearOverlayView()
        setDeviceView(R.layout.view_checkup_device_charging)
    }

    /**
     * The same notification layout is reused for every add-on prompt; only the image changes
     * between the connect and remove drawables, and brandImage applies the branding to it.
     */
    override fun addonOtoscope(isConnect:Boolean) {
        clearOverlayView()
        val view = setDeviceView(R.layout.view_exam_status_notification)
        if(isConnect){
            view.ivImage.setImageResource(R.drawable.device_connect_otoscope)
        }
        else{
            view.ivImage.setImageResource(R.drawable.device_remove_otoscope)
        }
        view.ivImage.brandImage()
    }

    override fun addHeadphones() {
        clearOverlayView()
        val view = setDeviceView(R.layout.view_exam_status_notification)
        view.ivImage.setImageResource(R.drawable.device_connect_headphones)
        view.ivImage.brandImage()
    }

    override fun addonStethoscope(isConnect:Boolean) {
        clearOverlayView()
        val view = setDeviceView(R.layout.view_exam_status_notification)
        if(isConnect){
            view.ivImage.setImageResource(R.drawable.device_connect_stethoscope)
        }
        else{
            view.ivImage.setImageResource(R.drawable.device_remove_stethoscope)
        }
        view.ivImage.brandImage()
    }

    /**
     * When the exam is offline, nothing is drawn during PREPARE, ROOM_QUIET,
     * SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE or TUTORIAL apart from clearing the overlay; an
     * online exam draws in every state.
     */
    override fun examLungs(deviceExamState: DeviceExamState, algoData: AlgoData?, lungs: LungsExamData?, checkupState:CheckupState) {
        val onlineExam = isOnlineExam()
        clearOverlayView()
        if (((checkupState != CheckupState.PREPARE && checkupState != CheckupState.ROOM_QUIET && checkupState != CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE && checkupState != CheckupState.TUTORIAL) || onlineExam)) {
            // A null or empty list yields no first message.
            val firstMessage = deviceExamState.checkupMessages?.firstOrNull()
            // The body diagram appears while recording is idle and the device reports no retry or
            // no-result message, and always in SLAVE control mode. Otherwise the audio-recording
            // or post-processing screen takes over.
            if ((deviceExamState.recordMode == RecordMode.IDLE && (firstMessage != "RECORD_RETRY" && firstMessage != "HEART_RATE_NO_RESULT")) || deviceExamState.controlMode == "SLAVE") {
                val view = setDeviceView(R.layout.view_checkup_body)
                if (lungs != null) {
                    // The lungs data decides whether the front or back of the body is drawn. The
                    // configuration's current position and per-position quality mark progress on
                    // the diagram.
                    view.checkupBodyView.setData(
                        CheckupBodyView.CheckupModel(
                            lungs.javaClass,
                            lungs.currentPosition,
                            lungs.resource,
                            lungs.dots
                        ), deviceExamState.checkupConfiguration?.position,
                        deviceExamState.checkupConfiguration?.positionsQuality,
                        lungs.isFront
                    )
                }
                // Lungs never show the heart-rate readout on the body diagram.
                view.cl_body_heart_rate.gone()
            } else {
                examAudioRecord(deviceExamState, algoData)
            }
        }
    }

    /**
     * Follows the same state gating and diagram-or-recording choice as examLungs. The only
     * difference is that the heart diagram is always drawn with the front side flag set to true.
     */
    override fun examHeart(deviceExamState: DeviceExamState, algoData: AlgoData?, heart: HeartExamData?, checkupState:CheckupState) {
        val onlineExam = isOnlineExam()
        clearOverlayView()

        if (((checkupState != CheckupState.PREPARE && checkupState != CheckupState.ROOM_QUIET && checkupState != CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE && checkupState != CheckupState.TUTORIAL) || onlineExam)) {
            val firstMessage = deviceExamState.checkupMessages?.firstOrNull()
            if ((deviceExamState.recordMode == RecordMode.IDLE && (firstMessage != "RECORD_RETRY" && firstMessage != "HEART_RATE_NO_RESULT")) || deviceExamState.controlMode == "SLAVE") {
                val view = setDeviceView(R.layout.view_checkup_body)

                if (heart != null) {
                    view.checkupBodyView.setData(
                        CheckupBodyView.CheckupModel(
                            heart.javaClass,
                            heart.currentPosition,
                            heart.resource,
                            heart.dots
                        ),
                        deviceExamState.checkupConfiguration?.position,
                        deviceExamState.checkupConfiguration?.positionsQuality,
                        true
                    )
                }

                view.cl_body_heart_rate.gone()
            } else {
                examAudioRecord(deviceExamState, algoData)
            }
        }
    }


    /**
     * Needs both the lungs data and a non-empty list of raw unguided parts. Otherwise it only logs
     * an error and leaves whatever view is already shown, including any overlay.
     */
    override fun examLungsUnGuided(deviceExamState: DeviceExamState, algoData: AlgoData?, lungs: LungsExamData?, checkupState:CheckupState) {
        if(lungs != null && !unGuidedBodyPartsRaw.isEmpty()) {
            val view = setDeviceView(R.layout.view_checkup_body_unguided)
            // Must run before setData, because it rebuilds the ugBodyParts list that is handed to
            // the view.
            prepareUGBodyParts(deviceExamState)
            view.view_UnGuidedBodyView.setData(
                CheckupUnGuidedBodyView.UnGuidedBodyViewStatus(
                    lungs.resource,
                    ugBodyParts
                )
            )
        }else{
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleExams, "something wrong happen in examLungsUnGuided. lungs data is null or unGuidedBodyPartsRaw is empty")
        }
    }

    override fun examHeartUnGuided(deviceExamState: DeviceExamState, algoData: AlgoData?, heart: HeartExamData?, checkupState:CheckupState) {
        if(heart != null && !unGuidedBodyPartsRaw.isEmpty()) {
            val view = setDeviceView(R.layout.view_checkup_body_unguided)
            prepareUGBodyParts(deviceExamState)
            view.view_UnGuidedBodyView.setData(CheckupUnGuidedBodyView.UnGuidedBodyViewStatus(heart.resource, ugBodyParts))
        }else{
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleExams, "something wrong happen in examHeartUnGuided. heart data is null or unGuidedBodyPartsRaw is empty")
        }
    }


    /**
     * Rebuilds ugBodyParts from unGuidedBodyPartsRaw in the same order, with one status per part.
     * The part matching the current position is ON. Any other part is DONE if some
     * positionsQuality entry has its name with a quality other than NONE, and REGULAR otherwise.
     * For example, with current position B and qualities [A: good, C: NONE], the statuses of A, B
     * and C are DONE, ON and REGULAR.
     */
    private fun prepareUGBodyParts(deviceExamState: DeviceExamState) {
        val currentPositionName = deviceExamState.checkupConfiguration?.position
        val finishedPositions: List<PositionQuality>? = deviceExamState.checkupConfiguration?.positionsQuality

        // Cleared first so that repeated state updates do not append duplicate entries.
        ugBodyParts.clear()

        unGuidedBodyPartsRaw.forEach {
            var partStatus = CheckupUnGuidedBodyView.UGPartStatus.REGULAR

            if(currentPositionName == it.name) {
                partStatus = CheckupUnGuidedBodyView.UGPartStatus.ON
            }else{
                finishedPositions?.forEach { position ->
                    if(position.position == it.name && position.quality != PositionQualityEnum.NONE) {
                        partStatus = CheckupUnGuidedBodyView.UGPartStatus.DONE
                    }
                }
            }

            ugBodyParts.add(Pair(it, partStatus))

        }

    }

    /**
     * Follows the same gating as examLungs, but can also show the latest heart-rate result on the
     * body diagram.
     */
    override fun examHeartRate(deviceExamState: DeviceExamState, algoData: AlgoData?, heartRate: HeartRateExamData?, checkupState:CheckupState) {
        val onlineExam = isOnlineExam()
        clearOverlayView()

        if (((checkupState != CheckupState.PREPARE && checkupState != CheckupState.ROOM_QUIET && checkupState != CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE && checkupState != CheckupState.TUTORIAL) || onlineExam)) {
            val firstMessage = deviceExamState.checkupMessages?.firstOrNull()
            if ((deviceExamState.recordMode == RecordMode.IDLE && (firstMessage != "RECORD_RETRY" && firstMessage != "HEART_RATE_NO_RESULT")) || deviceExamState.controlMode == "SLAVE") {
                val view = setDeviceView(R.layout.view_checkup_body)

                if (heartRate != null) {
                    view.checkupBodyView.setData(
                        CheckupBodyView.CheckupModel(
                            heartRate.javaClass,
                            heartRate.currentPosition,
                            heartRate.resource,
                            heartRate.dots
                        ), deviceExamState.checkupConfiguration?.position,
                        deviceExamState.checkupConfiguration?.positionsQuality,
                        true
                    )
                }

                // In SLAVE mode the heart-rate block on the diagram keeps the visibility the
                // layout gives it.
                if (deviceExamState.controlMode != "SLAVE") {

                    if (deviceExamState.checkupType == CheckupType.HEART_RATE) {
                        view.cl_body_heart_rate.visible()
                        val heartRateResult = deviceExamState.checkupData?.heartRateResult

                        // A missing result and a result of 0 both show the placeholder "- -", so a
                        // zero reading is never printed as a number.
                        if (heartRateResult == null || heartRateResult == 0) {
                            view.tv_body_heart_rate_bpm.text = "- -"
                        } else {
                            view.tv_body_heart_rate_bpm.text = "$heartRateResult"
                        }
                    } else {
                        view.cl_body_heart_rate.gone()
                    }
                }
            } else {
                examAudioRecord(deviceExamState, algoData)
            }
        }
    }

    /**
     * Chooses between the post-processing error screen and the live recording screen, after
     * updating the cached total time.
     */
    private fun examAudioRecord(deviceExamState: DeviceExamState, algoData: AlgoData?) {
        clearOverlayView()

        val firstMessage = deviceExamState.checkupMessages?.firstOrNull()

        // Together with the next check, this leaves totalTimeToLaunch equal to the current
        // totalTime, including null, after every call.
        if (deviceExamState.checkupData?.totalTime != null) {
            totalTimeToLaunch = deviceExamState.checkupData?.totalTime
        }

        if (totalTimeToLaunch != null && deviceExamState.checkupData?.totalTime == null) {
            totalTimeToLaunch = null
        }

        // A retry or no-heart-rate-result message replaces the recording screen with an
        // insufficient-quality notice. Its icon comes from the post-processing error key, or from
        // an empty key when there is none.
        if (firstMessage == "RECORD_RETRY" ||
            firstMessage == "HEART_RATE_NO_RESULT"
        ) {
            val checkupMessage = deviceExamState.checkupData?.postProcError
            val view = setDeviceView(R.layout.view_checkup_post_proc)
            view.iv_image.setImageResource(algoPostProcessingKeyToIcon(checkupMessage ?: ""))
            view.tv_text.text = context.getString(R.string.INSUFFICIENT_RECORDING_QUALITY_ERROR)
        } else {
            examAudioRecordAlgo(deviceExamState, algoData)
        }
    }

    /**
     * Builds the recording screen in four steps: the wait-for-start state, the countdown, the
     * audio indicator section, and the heart-rate readout.
     */
    private fun examAudioRecordAlgo(deviceExamState: DeviceExamState, algoData: AlgoData?) {
        val view = setDeviceView(R.layout.view_checkup_audio_recording)

        val totalTime = totalTimeToLaunch

        if (deviceExamState.recordMode == RecordMode.WAIT_FOR_START) {
            // A missing total prepares the indicator with 0.
            view.view_time_indication.prepare(totalTime ?: 0)
            view.cl_wait_for_start.visible()
            view.cl_level.gone()
            view.cl_algo_info.gone()
        }

        if (algoData?.recordState == "RECORD") {
            var currentTime = deviceExamState.checkupData?.currentTime ?: 0

            // Close to the end, the reported time is pushed forward by 400 ms. For example, with a
            // total of 10000, a current time of 9700 becomes 10100 so that the countdown can reach
            // its end.
            if (currentTime + TIME_ADDITIONAL_DELAY_MS >= (totalTime ?: 0)) {
                currentTime += TIME_ADDITIONAL_DELAY_MS
            }

            // With no known total, the current time is used as the indicator's length.
            view.view_time_indication.prepare(totalTime ?: currentTime)

            // The countdown is launched only once at least 33% of the total has passed. With a
            // total of 10000 the threshold is 3300, so 2000 does not launch it and 5000 does. With
            // a null total the threshold is a third of currentTime itself, so any non-negative
            // time passes.
            if (currentTime >= (totalTime ?: currentTime) * TIME_PART_RELAUNCH_FILTER) {
                view.view_time_indication.launchCountDown(
                    AudioRecordCountdownListener(view),
                    currentTime
                )
            }
        }

        // These are the eight level bars, in order from lowest to highest; their list index drives
        // the coloring below.
        val barList: ArrayList<View?> = arrayListOf(
            view.view_level_indicator_1,
            view.view_level_indicator_2,
            view.view_level_indicator_3,
            view.view_level_indicator_4,
            view.view_level_indicator_5,
            view.view_level_indicator_6,
            view.view_level_indicator_7,
            view.view_level_indicator_8
        )

        if (algoData != null) {
            when (algoData.guiAudioIndicator) {
                // Out-of-band audio and the listed problem indicators hide the level bars and show
                // an icon and colored message derived from the algorithm data instead.
                GuiAudioIndicator.OUT_OF_BAND -> {
                    view.cl_wait_for_start.gone()
                    view.cl_level.gone()
                    view.cl_algo_info.visible()

                    view.iv_algo_icon.setImageResource(algoDataToImageResource(algoData))
                    view.tv_algo_text.text = algoDataToMessage(algoData)
                    view.tv_algo_text.setTextColor(algoDataToColorInt(algoData))
                }
                GuiAudioIndicator.STRONG_PRESS,
                GuiAudioIndicator.AUDIO_ARTIFACTS,
                GuiAudioIndicator.SPEECH,
                GuiAudioIndicator.MOVEMENT,
                GuiAudioIndicator.NO_ATTACH -> {
                    view.cl_wait_for_start.gone()
                    view.cl_level.gone()
                    view.cl_algo_info.visible()

                    view.iv_algo_icon.setImageResource(algoDataToImageResource(algoData))
                    view.tv_algo_text.text = algoDataToMessage(algoData)
                    view.tv_algo_text.setTextColor(algoDataToColorInt(algoData))
                }
                else -> {
                    view.cl_wait_for_start.gone()
                    view.cl_level.visible()
                    view.cl_algo_info.gone()

                    // Bar i is lit when i + 1 is at most the quality value. Lit bars use the
                    // active color when the quality is above 3 or the checkup is lungs, and the
                    // low-quality color otherwise. For a quality of 5, bars 0 to 4 are active and
                    // bars 5 to 7 keep the default color. For a quality of 2 on a heart checkup,
                    // bars 0 and 1 take the low-quality color.
                    barList.forEachIndexed { i, view ->
                        val defaultColor = context.resources.getColor(R.color.audio_indicator_bg_color)
                        val activeColor = context.resources.getColor(R.color.audio_level_indicator_active_bg)
                        val lowQualityColor = context.resources.getColor(R.color.audio_level_indicator_active_bg_low_quality)

                        view?.let {
                            BrandingHelper.getInstance().setBackgroundTint(
                                it,
                                when {
                                    i + 1 > algoData.guiAudioQualityBar.toInt() -> defaultColor
                                    AUDIO_QUALITY_LOW < algoData.guiAudioQualityBar.toInt() ||
                                            deviceExamState.checkupType == CheckupType.LUNGS ->
                                        activeColor
                                    else -> lowQualityColor
                                }
                            )
                        }
                    }
                }
            }
        }

        // This screen reads heartRate, while the body diagram in examHeartRate reads
        // heartRateResult. A null or zero value again shows "- -".
        if (deviceExamState.checkupType == CheckupType.HEART_RATE) {
            view.cl_heart_rate.visible()
            val heartRateResult = deviceExamState.checkupData?.heartRate
            if (heartRateResult == null || heartRateResult == 0) {
                view.tv_heart_rate_bpm.text = "- -"
            } else {
                view.tv_heart_rate_bpm.text = "$heartRateResult"
            }
        } else {
            view.cl_heart_rate.gone()
        }
    }

    /**
     * Offline tutorial outside calibration plays the instruction video. A calibration step shows
     * the calibrate image. Anything else builds the temperature screen. A missing callback counts
     * as offline here.
     */
    override fun examTemperature(deviceExamState: DeviceExamState, checkupState: CheckupState) {
        clearOverlayView()

        if(checkupState == CheckupState.TUTORIAL && deviceExamState.checkupStep != CheckupStep.CALIBRATION && deviceExamViewCallBack?.isOnlineExam() != true){
            this.showVideoCheckupStatus(R.raw.instruction_temperature_iphone)
        }else if (deviceExamState.checkupStep == CheckupStep.CALIBRATION) {
            val view = setDeviceView(R.layout.view_exam_status_notification)
            view.ivImage.setImageResource(R.drawable.device_calibrate)
            view.ivImage.brandImage()
        } else{
            examTemperatureUI(setDeviceView(R.layout.view_checkup_temperature), deviceExamState, checkupState)
        }
    }


    /**
     * Stops the status video, when one is set, before the base class swaps in the new device
     * layout, so it does not keep playing behind the new content.
     */
    override fun setDeviceView(layoutId: Int): View {
        videoStatusView?.onStop()
        return super.setDeviceView(layoutId)
    }


    /**
     * Shows one of three panels based on recordMode: waiting, recording with a countdown, or the
     * result or placeholder.
     */
    private fun examTemperatureUI(view: View, deviceExamState: DeviceExamState, checkupState: CheckupState) {
        with(deviceExamState) {
            when {
                recordMode == RecordMode.WAIT_FOR_START -> {
                    view.cl_time_indication.visible()
                    view.cl_calibration.gone()
                    view.cl_result.gone()
                    view.tv_temp_wait_for_start.visible()
                    view.tv_temp_countdown_time.gone()
                    view.iv_temp_icon.gone()
                }
                recordMode == RecordMode.RECORD -> {
                    view.cl_calibration.gone()
                    view.cl_time_indication.visible()
                    view.cl_result.gone()

                    val currentTime = checkupData?.currentTime
                    val totalTime = checkupData?.totalTime

                    // The indicator is reset to the full total when the device reports the end
                    // (current equals total), or when it has not started yet and time remains. For
                    // example, with a total of 30 and a current time of 30, it is prepared and the
                    // wait text is shown again with no countdown.
                    if (currentTime != null && totalTime != null &&
                        (currentTime == totalTime || (view.view_temp_time_indication.state == TimeProgressIndicationView.State.NONE && currentTime < totalTime))
                    ) {
                        view.view_temp_time_indication.prepare(totalTime)
                        view.tv_temp_wait_for_start.visible()
                        view.tv_temp_countdown_time.gone()
                        view.iv_temp_icon.gone()
                    }

                    // While time remains, the wait text is swapped for the countdown, which is
                    // launched from the reported current time.
                    if (currentTime != null && totalTime != null && currentTime < totalTime) {
                        view.tv_temp_wait_for_start.gone()
                        view.tv_temp_countdown_time.visible()
                        view.iv_temp_icon.brandImage()
                        view.iv_temp_icon.visible()

                        view.view_temp_time_indication.launchCountDown(
                            TemperatureCountdownListener(view),
                            currentTime
                        )
                    }
                }
                else -> {
                    // Outside waiting and recording the result panel is shown. Its text is a real
                    // value only in the RESULT state; any other state shows a dashed placeholder.
                    configureResultView(view)
                    if(checkupState == CheckupState.RESULT){
                        // An error code takes precedence over a temperature value. Formatting
                        // needs deviceExamViewCallBack and its user preferences to be non-null.
                        if(!checkupData?.temperature_error.isNullOrEmpty()){
                            view.tv_result.text = getTemperatureErrorStringFromError(checkupData?.temperature_error!!)
                        } else {
                            // A temporary AttachmentEntry is filled with the value and unit so
                            // that the shared attachment formatter can produce the label.
                            val intTemperatureData = AttachmentEntry()
                            intTemperatureData.result = checkupData?.temperature
                            intTemperatureData.resultUnit = checkupData?.unit
                            view.tv_result.text = AttachmentCell.formatTempratureResult(intTemperatureData, deviceExamViewCallBack!!.getUserPreferences()!!)
                        }
                    }else{
                        // The placeholder uses the unit letter from the user's preference: F for
                        // Fahrenheit, otherwise C.
                        val defaultTemp = "-- \u00b0 ${if(deviceExamViewCallBack!!.getUserPreferences()!!.temperatureUnit == TemperatureUnit.FAHRENHEIT) TemperatureUnits.FAHRENHEIT.value else TemperatureUnits.CELSIUS.value}"
                        view.tv_result.text = defaultTemp
                    }
                }
            }
        }
    }

    /**
     * The ring drawable is built only while the circle has no background, so one inflated view
     * gets it once. It has a white oval fill with a 5-pixel stroke in the branding or primary
     * color, and the result text uses the same color.
     */
    private fun configureResultView(view: View) {
        if(view.iv_circle.background == null) {
            val color = BrandingHelper.getInstance().getBrandingOrPrimaryColor(context)
            val shp = GradientDrawable()
            shp.setColor(Color.WHITE)
            shp.shape = GradientDrawable.OVAL
            shp.setStroke(5, color)

            view.iv_circle.background = shp

            view.tv_result.setTextColor(color)
        }

        view.cl_calibration.gone()
        view.cl_time_indication.gone()
        view.cl_result.visible()
    }

    /**
     * NOISY_TEMPERATURE and any unrecognised code both map to the redo-exam message.
     */
    private fun getTemperatureErrorStringFromError(error: String): String {
        return when(error){
            "CANCELLED"-> context.getString(R.string.TEMPERATURE_CANCELLED)
            "LOW_TEMPERATURE"-> context.getString(R.string.LOW)
            "LOW_AMBIENT_TEMPERATURE"-> context.getString(R.string.LOW_AMBIENT)
            "HIGH_AMBIENT_TEMPERATURE"-> context.getString(R.string.TEMPERATURE_HIGH_AMBIENT)
            "HIGH_TEMPERATURE"-> context.getString(R.string.TEMPERATURE_HIGH_)
            "NOISY_TEMPERATURE"-> context.getString(R.string.KEY_REDO_EXAM)
            else-> context.getString(R.string.KEY_REDO_EXAM)
        }
    }

    /**
     * Unit letters used only in the placeholder label.
     */
    enum class TemperatureUnits(val value: String) {
        CELSIUS("C"),
        FAHRENHEIT("F")
    }

    /**
     * Branches on deviceExamState.checkupState. The checkupState argument is passed only to video.
     */
    override fun examEar(deviceExamState: DeviceExamState, algoData: AlgoData?, earData: EarExamData?, checkupState: CheckupState) {
        if(deviceExamState.checkupState == CheckupState.CLEAN_OTOSCOPE){
            clearOverlayView()
            val view = setDeviceView(R.layout.view_exam_status_notification)
            view.ivImage.setImageResource(R.drawable.device_clean_otoscope)
            view.ivImage.brandImage()
        }
        else if(deviceExamState.checkupState != CheckupState.LIVE_STREAM && deviceExamState.checkupState != CheckupState.RESULT){
            clearOverlayView()

            // In SLAVE mode an instruction overlay is placed over the device content. Otherwise a
            // left or right step plays the ear instruction video, and any other step asks which
            // ear to examine.
            if(deviceExamState.controlMode == "SLAVE"){
                val view = setOverlayView(R.layout.view_checkup_instruction)
                view.tv_text_instr.text = context.getString(R.string.exam_ear_prepare_for_exam)
                view.iv_image_instr.setImageResource(R.drawable.exam_prepare_ear)
                BrandingHelper.getInstance().applyBranding(view)
            }else{
                if(deviceExamState.checkupStep == CheckupStep.RIGHT || deviceExamState.checkupStep == CheckupStep.LEFT){
                    showVideoCheckupStatus(R.raw.instruction_ear_left)
                }
                else{
                    val view = setDeviceView(R.layout.view_exam_status_notification)
                    view.ivImage.setImageResource(R.drawable.device_choose_ear)
                    view.ivImage.brandImage()
                }
            }
        }
        else {
            video(deviceExamState, checkupState)
            // The ear overlay is added only while streaming and receiving device video. In RESULT
            // state, or without device video, the overlay is cleared.
            if (deviceExamState.checkupState == CheckupState.LIVE_STREAM && deviceExamViewCallBack?.receiveVideoFromTD() == true) {
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "VideoRecordTimeUpdateTimer setOverlayView")
                val view = setOverlayView(R.layout.view_checkup_overlay_ear)
                if(algoData?.earDrumDetected == true ){
                    view.ivStatusEar.setDetected(earDetectionDelay.toLong())
                }

                // A reported elapsed time drives the recording label. Without one, the count and
                // timer are reset and the label and red dot are hidden.
                deviceExamState.checkupData?.elapsedTime?.apply {
                    updateTimeInView(this, view.record_time_ear_tv,view.record_ear_indication)
                } ?: kotlin.run {
                    lastElapsedTime = 0f
                    stopVideoRecordTimeUpdateTimerForView()
                    view.record_time_ear_tv.gone()
                    view.record_ear_indication.gone()
                }

            }
            else {
                clearOverlayView()
            }
        }
    }

    override fun examSkin(deviceExamState: DeviceExamState, skinData: SkinExamData?, checkupState: CheckupState) {
        if(deviceExamState.checkupState == CheckupState.LIVE_STREAM || deviceExamState.checkupState == CheckupState.RESULT ){
            video(deviceExamState, checkupState)
        }
        else{
            clearOverlayView()
            if(deviceExamState.controlMode == "SLAVE") {
                buildWaitingView()
            }
            else {
                if (useMetricSystem) {
                    showVideoCheckupStatus(R.raw.instruction_skin_metric)
                }
                else {
                    showVideoCheckupStatus(R.raw.instruction_skin)
                }
            }
        }
    }

    override fun examThroat(deviceExamState: DeviceExamState, algoData: AlgoData?, throatData: ThroatExamData?, checkupState: CheckupState) {
        if(deviceExamState.checkupState == CheckupState.LIVE_STREAM || deviceExamState.checkupState == CheckupState.RESULT){
            video(deviceExamState, checkupState)
            if (deviceExamState.checkupState == CheckupState.LIVE_STREAM && deviceExamViewCallBack?.receiveVideoFromTD() == true) {
                // setOverlayView gives the overlay an id equal to its layout id, so this lookup
                // finds an overlay that already exists. Only a new overlay starts with the uvula
                // icon hidden.
                if(findViewById<View>(R.layout.view_checkup_overlay_throat) == null) {
                    val throatStatus = setOverlayView(R.layout.view_checkup_overlay_throat)
                    throatStatus.findViewById<ImageView>(R.id.ivStatusThroat).gone()
                }
                // If the overlay still cannot be found, the overlay is cleared and the method
                // ends.
                val view = findViewById<View>(R.layout.view_checkup_overlay_throat) ?: kotlin.run {
                    clearOverlayView()
                    return
                }
                deviceExamState.checkupData?.elapsedTime?.apply {
                    updateTimeInView(this, view.record_time_tv,view.record_throat_indication)
                } ?: kotlin.run {
                    lastElapsedTime = 0f
                    view.record_time_tv.gone()
                    view.record_throat_indication.gone()
                    stopVideoRecordTimeUpdateTimerForView()
                }

                // The uvula icon is shown after uvulaDetectionDelay milliseconds, and only while
                // it is still hidden.
                if(algoData?.uvulaDetected == true && this.view.ivStatusThroat.visibility == View.GONE) {
                    postDelayed({ view.ivStatusThroat.visible() }, uvulaDetectionDelay.toLong())
                }
            }
            else {
                clearOverlayView()
            }
        }else {
            clearOverlayView()
            if (deviceExamState.controlMode == "SLAVE") {
                buildWaitingView()
            }
            else {
                showVideoCheckupStatus(R.raw.instruction_throat)
            }
        }
    }

    /**
     * Audio uses the body diagram with position 0 and no dots, and it does not clear the overlay
     * first.
     */
    override fun examAudio(deviceExamState: DeviceExamState, algoData: AlgoData?, audio: AudioExamData?, checkupState: CheckupState) {
        val view = setDeviceView(R.layout.view_checkup_body)

        if (audio != null) {
            view.checkupBodyView.setData(
                CheckupBodyView.CheckupModel(
                    audio.javaClass,
                    0,
                    audio.resource,
                    null
                ),
                deviceExamState.checkupConfiguration?.position,
                deviceExamState.checkupConfiguration?.positionsQuality,
                audio.isFront
            )
        }
    }

    override fun setRecommendedCheckupsList(recommendedExamsListValue: List<RecommendedCheckup>?) {
    }


    /**
     * In professional unguided mode the whole view is hidden. A deleted attachment shows a deleted
     * notice and makes the view visible. Otherwise the shared video-result screen is shown.
     */
    override fun videoResult(checkupState: CheckupState, attachmentState: AttachmentUploadStateEntry) {
        if (profUnguided) {
            gone()
        }
        else if (attachmentState.deleted) {
            val view = setDeviceView(R.layout.view_status_text)
            view.tvStatus.setText(R.string.video_was_deleted)
            this.visible()
        }
        else {
            videoResult()
        }
    }

    override
    /**
     * Mirrors videoResult, but checks the active attachment and uses the image wording.
     */
    fun imageResult(checkupState: CheckupState, attachments: ArrayList<AttachmentUploadStateEntry>, activeAttachmentState: AttachmentUploadStateEntry) {
        if (profUnguided) {
            gone()
        }
        else if (activeAttachmentState.deleted) {
            val view = setDeviceView(R.layout.view_status_text)
            view.tvStatus.setText(R.string.image_was_deleted)
            this.visible()
        }
        else {
            imageResult()
        }
    }

    /**
     * Rechecks profUnguided because it can also be called directly, not only from the overload
     * above.
     */
    override fun videoResult() {
        if (profUnguided) {
            gone()
        }
        else {
            videoOrPictureResult(true)
        }
    }

    override fun imageResult() {
        if (profUnguided) {
            gone()
        }
        else {
            videoOrPictureResult(false)
        }
    }

    /**
     * Also enables the slow-network banner, so later calls to showTdBadNetworkMessage can take
     * effect.
     */
    fun videoExam() {
        canShowSlowNetworkWindow = true

        // The conference view is moved only if it is not already in the container. A View can have
        // only one parent, so it is detached from its previous parent before the container is
        // emptied and it is added.
        deviceExamViewCallBack?.getConferenceViewContainer()?.let { objectView ->
            if (container().indexOfChild(objectView) == -1) {
                (objectView.parent as ViewGroup?)?.removeView(objectView)
                container().removeAllViews()
                container().addView(objectView)
                container().forceLayout()
            }
        }

        showTdBadNetworkMessage()
    }

    /**
     * Shows the banner only when it is hidden and either there is no callback or the callback asks
     * for it. translationY is animated back to 0, undoing the upward slide from
     * hideTdBadNetworkMessage.
     */
    fun showTdBadNetworkMessage() {

        if(!canShowSlowNetworkWindow)
            return

        findViewById<TextView>(R.id.tdBadNetworkMessage).apply {
            if (!isVisible) {
                if (deviceExamViewCallBack == null || deviceExamViewCallBack!!.needToShowSlowNetowrkMessage()) {
                    findViewById<TextView>(R.id.tdBadNetworkMessage).visible()
                    findViewById<TextView>(R.id.tdBadNetworkMessage).apply {
                        this.animate()
                            .translationY(0f)
                            .setListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    this@DeviceExamStatusReflectionView.findViewById<TextView>(R.id.tdBadNetworkMessage).visible()
                                }
                            })
                    }
                }
            }
        }

    }
    /**
     * Slides the banner up by its own height, then marks it gone when the animation ends; a banner
     * that is already hidden is left alone.
     */
    fun hideTdBadNetworkMessage() {
        if (findViewById<TextView>(R.id.tdBadNetworkMessage).isVisible != true)
            return

        findViewById<TextView>(R.id.tdBadNetworkMessage).animate()
            .translationY(-(findViewById<TextView>(R.id.tdBadNetworkMessage).height.toFloat()))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    this@DeviceExamStatusReflectionView.findViewById<TextView>(R.id.tdBadNetworkMessage).gone()
                }
            })
    }

    /**
     * Returns the existing overlay when one with this layout id is already attached, so its state,
     * such as detection icons, survives repeated updates. A new overlay replaces everything in the
     * overlay container, and its id is set to the layout id so that later lookups find it.
     */
    private fun setOverlayView(layoutId: Int): View {
        var view = findViewById<View>(layoutId)
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutId, null)
            view.id = layoutId
            findViewById<FrameLayout>(R.id.overlayContainer).removeAllViews()
            findViewById<FrameLayout>(R.id.overlayContainer).addView(view)
        }
        findViewById<FrameLayout>(R.id.overlayContainer).visible()
        return view
    }

    /**
     * During online exams the label and red dot are hidden and no local counting happens.
     */
    private fun updateTimeInView(elapsedTime:Int,recordTextView: TextView,redCircleIndicator: View){
        if(deviceExamViewCallBack?.isOnlineExam() == true) {
            recordTextView.gone()
            redCircleIndicator.gone()
            return
        }
        else {
            recordTextView.visible()
            redCircleIndicator.visible()
        }

        // && binds before ||. A restart happens on the first update at zero, or when the report
        // differs from the local count by more than 1 second. For example, with a local count of
        // 5, a report of 6 returns early and leaves the timer counting, while a report of 8
        // resyncs.
        if(lastElapsedTime == 0f && !startedWhenlastElapsedTimeWasZero || lastElapsedTime - elapsedTime > 1 || elapsedTime - lastElapsedTime > 1){
            stopVideoRecordTimeUpdateTimerForView()
            startedWhenlastElapsedTimeWasZero = true
        }
        else {
            return
        }

        // The count never moves backwards: with a local count of 10 and a report of 7, the timer
        // restarts but the label stays at 10.
        lastElapsedTime = if(elapsedTime > lastElapsedTime) elapsedTime.toFloat() else lastElapsedTime

        recordTextView.text = lastElapsedTime.toInt().formatSecondsToTimeLabel()
        startVideoRecordTimeUpdateTimerForView(recordTextView)
    }

    /**
     * Does nothing while a task is running or during an online exam.
     */
    private fun startVideoRecordTimeUpdateTimerForView(recordTextView: TextView) {
        if (timerRunning)
            return

        if (deviceExamViewCallBack?.isOnlineExam() == true)
            return

        timerRunning = true

        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "VideoRecordTimeUpdateTimer startVideoRecordTimeUpdateTimerForView")
        // A new Timer is created each time because a cancelled java.util.Timer cannot schedule
        // tasks again.
        videoRecordTimeUpdateTimer = Timer()
        videoRecordTimeUpdateTimerTask =
            object : TimerTask() {
                // Runs on the Timer's own thread, so the label is updated through post on the
                // view's thread.
                override fun run() {
                    lastElapsedTime++
                    recordTextView.post {
                        recordTextView.text = lastElapsedTime.toInt().formatSecondsToTimeLabel()
                    }
                }
            }
        // The first tick comes one second after start, and each later tick one second apart.
        videoRecordTimeUpdateTimer?.scheduleAtFixedRate(videoRecordTimeUpdateTimerTask, 1000, 1000)
    }

    /**
     * Cancels and drops both the timer and its task and clears both flags, so the next
     * updateTimeInView can restart counting. It does not reset lastElapsedTime.
     */
    internal fun stopVideoRecordTimeUpdateTimerForView() {
        videoRecordTimeUpdateTimer?.cancel()
        videoRecordTimeUpdateTimer?.purge()
        videoRecordTimeUpdateTimer = null
        videoRecordTimeUpdateTimerTask?.cancel()
        videoRecordTimeUpdateTimerTask = null

        timerRunning = false
        startedWhenlastElapsedTimeWasZero = false
    }

    /**
     * Besides removing the overlay, this resets the counting state to zero, so the next overlay
     * starts from a clean count.
     */
    private fun clearOverlayView() {
        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "VideoRecordTimeUpdateTimer clearOverlayView")
        findViewById<FrameLayout>(R.id.overlayContainer).removeAllViews()
        findViewById<FrameLayout>(R.id.overlayContainer).gone()
        stopVideoRecordTimeUpdateTimerForView()
        lastElapsedTime = 0f
        startedWhenlastElapsedTimeWasZero = false
    }


    /**
     * A callback for a non-academy session shows the loading layout. Academy sessions, or a
     * missing callback, show a text notice that a video or a picture was taken.
     */
    private fun videoOrPictureResult(isVideo: Boolean) {
        if (deviceExamViewCallBack != null && !deviceExamViewCallBack!!.isAcademy()) {
            setDeviceView(R.layout.view_video_loading)
        }else{
            val view = setDeviceView(R.layout.view_status_text)
            if(isVideo) {
                view.tvStatus.setText(R.string.VIDEO_WAS_TAKEN)
            }else{
                view.tvStatus.setText(R.string.picture_was_taken)
            }
        }
    }

    /**
     * View.inflate with a non-null root attaches the layout to this view; it is called from every
     * constructor.
     */
    private fun init() {
        view = inflate(context,R.layout.tyto_device_exam_state_reflection_view, this)
    }

    companion object {
        /**
         * Quality-bar value at or below which lit bars use the low-quality color, except on lungs
         * checkups.
         */
        private const val AUDIO_QUALITY_LOW = 3
        /**
         * Milliseconds added to the reported time once it is within this distance of the total.
         */
        private const val TIME_ADDITIONAL_DELAY_MS = 400
        /**
         * Fraction of the total recording time that must pass before the audio countdown is
         * launched.
         */
        private const val TIME_PART_RELAUNCH_FILTER = 0.33f
    }
}
