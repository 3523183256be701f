/*
 * Shows the device-side screens of a checkup inside a FrameLayout, and leaves each exam's drawing
 * to subclasses through abstract hooks. onCheckupStatus caches the latest view type, exam state
 * and checkup data, then sends them to the private dispatcher onDataUpdated. onAlgoData reuses
 * that cache to re-render while recording, so it has no effect until a status has arrived. Screens
 * go into the container() a subclass supplies, through setDeviceView, which replaces the
 * container's contents and applies branding. A looping status video is held in videoStatusView and
 * follows the host's lifecycle calls, and helpers turn audio indicators and post-processing keys
 * into text, colors and icons.
 */
package com.torbevik.ui.device

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes

import com.torbevik.R
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AttachmentUploadMimeType
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.AudioExamData
import com.torbevik.generated.CheckupData
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.EarExamData
import com.torbevik.generated.GuiAudioIndicator
import com.torbevik.generated.HeartExamData
import com.torbevik.generated.HeartRateExamData
import com.torbevik.generated.LungsExamData
import com.torbevik.generated.RecommendedCheckup
import com.torbevik.generated.SkinExamData
import com.torbevik.generated.ThroatExamData
import com.torbevik.generated.UGPartEntry
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.brandImage
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.CheckupUnGuidedBodyView
import com.torbevik.ui.widget.ExoPlayerView

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
abstract class BaseDeviceReflectionView : FrameLayout {
    /**
     * Supplies the attachment lookups in video(). When it is null, both lookups yield null, so
     * video() falls to its generic result or preparation screens.
     */
    var reflectionViewDelegate: ReflectionViewDelegate? = null
    /**
     * Queried by video() through isAcademy() and by isOnlineExam(). When it is null, both checks
     * behave as false.
     */
    var deviceExamViewCallBack: DeviceExamViewCallBack? = null
    var profUnguided = false

    /**
     * Set only by onCheckupStatus. While it is null, onAlgoData drops every update.
     */
    internal var lastViewType: CheckupViewType? = null
    /**
     * Assigned only after the dispatch in onCheckupStatus returns. While a hook runs, it still
     * holds the view type of the previous status, so comparing it with lastViewType shows whether
     * the screen type has just changed.
     */
    protected var lastViewTypeAfterOnDataUpdated: CheckupViewType? = null
    protected var lastDeviceExamState: DeviceExamState? = null
    protected var lastCheckupState: CheckupState? = null
    /**
     * Holds the latest algorithm reading only while recordMode is WAIT_FOR_START or RECORD. Both
     * entry points clear it in any other mode, so hooks then receive null algoData.
     */
    protected var lastAlgoData: AlgoData? = null
    protected var lastCheckupData: CheckupData? = null

    protected var recommendedExamsList: List<RecommendedCheckup>? = null
    var useMetricSystem: Boolean = false
    /**
     * When true and the cached checkup type is LUNGS or HEART, the LUNGS and HEART view types
     * route to the unguided hooks.
     */
    var skipGuidedFlow: Boolean = false
    var unGuidedBodyPartsRaw = arrayListOf<UGPartEntry>()
    protected var ugBodyParts = arrayListOf<Pair<UGPartEntry, CheckupUnGuidedBodyView.UGPartStatus>>()

    /**
     * These mirror FrameLayout's constructors so the view can be created in code or inflated from
     * XML.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * The state is stored before dispatching, so any hook that reads the cached fields sees this
     * status rather than the previous one.
     */
    @CallSuper
    fun onCheckupStatus(viewType: CheckupViewType, deviceExamState: DeviceExamState, data: CheckupData?) {
        lastDeviceExamState = deviceExamState
        lastCheckupState = deviceExamState.checkupState
        lastViewType = viewType
        lastCheckupData = data
        // Algorithm data outlives a status change only while waiting to record or recording. For
        // example, a status in any other record mode nulls it before the hooks run.
        if (deviceExamState.recordMode != RecordMode.WAIT_FOR_START && deviceExamState.recordMode != RecordMode.RECORD) {
            lastAlgoData = null
        }
        // Passes the cached reading instead of null, so a status change during recording redraws
        // with the most recent algorithm result still shown.
        onDataUpdated(viewType, deviceExamState, lastAlgoData, data)
        lastViewTypeAfterOnDataUpdated = viewType
    }

    /**
     * Kotlin reads the condition as (not waiting and not recording) or no view type yet. If no
     * state is cached, the safe call yields null, which differs from both modes, so the update is
     * dropped.
     */
    @CallSuper
    fun onAlgoData(algoData: AlgoData) {
        val viewType = lastViewType
        if (lastDeviceExamState?.recordMode != RecordMode.WAIT_FOR_START && lastDeviceExamState?.recordMode != RecordMode.RECORD || viewType == null) {
            lastAlgoData = null
            return
        }
        // The reading is stored even for types that skip redrawing below, so the next
        // onCheckupStatus hands it to their hooks.
        lastAlgoData = algoData
        // TEMPERATURE, SKIN and VIDEO are not redrawn on each reading; every other type is.
        // lastDeviceExamState is non-null in the else branch because a null state fails the
        // record-mode check above.
        when (viewType) {
            com.torbevik.generated.CheckupViewType.TEMPERATURE, com.torbevik.generated.CheckupViewType.SKIN, com.torbevik.generated.CheckupViewType.VIDEO -> return
            else -> onDataUpdated(viewType, lastDeviceExamState!!, algoData, lastCheckupData)
        }
    }

    /**
     * Calls exactly one hook per view type, passing only the slice of CheckupData that exam needs
     * (for example data?.lungs). That slice is null whenever data is null, and any type not listed
     * is logged and nothing is drawn.
     */
    @CallSuper
    private fun onDataUpdated(viewType: CheckupViewType, deviceExamState: DeviceExamState, algoData: AlgoData?, data: CheckupData?) {
        when (viewType) {
            com.torbevik.generated.CheckupViewType.DEVICE_CONTROL -> doctorConnectingToDevice()
            com.torbevik.generated.CheckupViewType.CHARGING -> deviceCharging()
            com.torbevik.generated.CheckupViewType.CONNECT_OTOSCOPE -> addonOtoscope(true)
            com.torbevik.generated.CheckupViewType.REMOVE_OTOSCOPE -> addonOtoscope(false)
            com.torbevik.generated.CheckupViewType.CONNECT_STETHOSCOPE -> addonStethoscope(true)
            com.torbevik.generated.CheckupViewType.REMOVE_STETHOSCOPE -> addonStethoscope(false)
            com.torbevik.generated.CheckupViewType.CONNECT_HEADPHONES -> addHeadphones()
            com.torbevik.generated.CheckupViewType.LUNGS -> {
                // isDisplayUnGuidedAudio reads lastDeviceExamState, which both callers have
                // already set to the deviceExamState passed here.
                if (isDisplayUnGuidedAudio()) {
                    examLungsUnGuided(deviceExamState, algoData, data?.lungs, deviceExamState.checkupState)
                } else {
                    examLungs(deviceExamState, algoData, data?.lungs, deviceExamState.checkupState)
                }
            }

            com.torbevik.generated.CheckupViewType.HEART -> {
                if (isDisplayUnGuidedAudio()) {
                    examHeartUnGuided(deviceExamState, algoData, data?.heart, deviceExamState.checkupState)
                } else {
                    examHeart(deviceExamState, algoData, data?.heart, deviceExamState.checkupState)
                }
            }

            com.torbevik.generated.CheckupViewType.HEART_RATE -> examHeartRate(deviceExamState, algoData, data?.heartRate, deviceExamState.checkupState)
            // Temperature receives no algorithm data or checkup data, and neither do SKIN and
            // VIDEO below.
            com.torbevik.generated.CheckupViewType.TEMPERATURE -> examTemperature(deviceExamState, deviceExamState.checkupState)
            com.torbevik.generated.CheckupViewType.EAR -> examEar(deviceExamState, algoData, data?.ears, deviceExamState.checkupState)
            com.torbevik.generated.CheckupViewType.SKIN -> examSkin(deviceExamState, data?.skin, deviceExamState.checkupState)
            com.torbevik.generated.CheckupViewType.THROAT -> examThroat(deviceExamState, algoData, data?.throat, deviceExamState.checkupState)
            com.torbevik.generated.CheckupViewType.VIDEO -> video(deviceExamState, deviceExamState.checkupState)
            com.torbevik.generated.CheckupViewType.AUDIO -> examAudio(deviceExamState, algoData, data?.audio, deviceExamState.checkupState)
            else -> TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleOnlineVisit, "!!! viewType not handled!: $viewType")
        }
    }

    /**
     * Hooks run on every matching status and, for most exam types, on every algorithm reading too.
     * Implementations are therefore called repeatedly for the same view type.
     */
    abstract fun doctorConnectingToDevice()

    /**
     * This is the target of both setDeviceView overloads; its children are removed and replaced
     * each time a new screen is set.
     */
    abstract fun container(): ViewGroup
    abstract fun addonOtoscope(isConnect: Boolean)
    abstract fun addonStethoscope(isConnect: Boolean)
    abstract fun addHeadphones()
    abstract fun deviceCharging()
    abstract fun examHeart(deviceExamState: DeviceExamState, algoData: AlgoData?, heart: HeartExamData?, checkupState: CheckupState)
    abstract fun examHeartUnGuided(deviceExamState: DeviceExamState, algoData: AlgoData?, heart: HeartExamData?, checkupState: CheckupState)
    abstract fun examLungs(deviceExamState: DeviceExamState, algoData: AlgoData?, lungs: LungsExamData?, checkupState: CheckupState)
    abstract fun examLungsUnGuided(deviceExamState: DeviceExamState, algoData: AlgoData?, lungs: LungsExamData?, checkupState: CheckupState)
    abstract fun examHeartRate(deviceExamState: DeviceExamState, algoData: AlgoData?, heartRate: HeartRateExamData?, checkupState: CheckupState)
    abstract fun examTemperature(deviceExamState: DeviceExamState, checkupState: CheckupState)
    abstract fun examSkin(deviceExamState: DeviceExamState, skinData: SkinExamData?, checkupState: CheckupState)

    abstract fun examEar(deviceExamState: DeviceExamState, algoData: AlgoData?, earData: EarExamData?, checkupState: CheckupState)
    abstract fun examAudio(deviceExamState: DeviceExamState, algoData: AlgoData?, audio: AudioExamData?, checkupState: CheckupState)
    abstract fun examThroat(deviceExamState: DeviceExamState, algoData: AlgoData?, throatData: ThroatExamData?, checkupState: CheckupState)
    /**
     * The no-argument form is used when no matching uploaded attachment is found. The two-argument
     * form below receives the attachment's upload state.
     */
    abstract fun videoResult()
    abstract fun videoResult(checkupState: CheckupState, attachmentState: AttachmentUploadStateEntry)
    abstract fun videoExamPrepare(checkupState: CheckupState)
    abstract fun setRecommendedCheckupsList(recommendedExamsListValue: List<RecommendedCheckup>?)
    /**
     * Receives every attachment for the exam and checkup type, plus the one matching the last
     * record id.
     */
    abstract fun imageResult(checkupState: CheckupState, attachments: ArrayList<AttachmentUploadStateEntry>, activeAttachmentState: AttachmentUploadStateEntry)
    abstract fun imageResult()

    /**
     * Checks the cached checkup type rather than the view type. For example, with skipGuidedFlow
     * true and checkupType LUNGS, a LUNGS view goes to examLungsUnGuided; with skipGuidedFlow
     * false, the guided hooks are always used.
     */
    private fun isDisplayUnGuidedAudio(): Boolean =
            skipGuidedFlow && (lastDeviceExamState?.checkupType == CheckupType.LUNGS || lastDeviceExamState?.checkupType == CheckupType.HEART)

    /**
     * In academy mode, only checkupState and checkupType decide the screen. Otherwise a RESULT
     * shows the attachment uploaded for the last record, if its checkup type matches. Failing
     * that, it shows the generic SKIN or VIDEO result, or the preparation screen.
     */
    @CallSuper
    open fun video(deviceExamState: DeviceExamState, checkupState: CheckupState) {
        if (deviceExamViewCallBack?.isAcademy() == true) {
            when (checkupState) {
                CheckupState.RESULT -> {
                    if (deviceExamState.checkupType == CheckupType.SKIN) imageResult() else videoResult()
                }

                else -> {
                    videoExamPrepare(checkupState)
                }
            }
        } else {
            // Without a record id there is nothing to look up, so preparation is shown even when
            // the state is RESULT.
            val lastRecordId = deviceExamState.lastRecordId
            if (lastRecordId == null) {
                videoExamPrepare(checkupState)
                return
            }

            val lastAttachment = reflectionViewDelegate?.getAttachmentStatusByRecordId(lastRecordId)

            // The attachment stores its checkup type as text, so the enum's toString() is
            // compared. An attachment whose type does not match falls to the generic branch below.
            if (checkupState == CheckupState.RESULT && lastAttachment != null && lastAttachment.checkupType == deviceExamState.checkupType.toString()) {
                if (lastAttachment.type == AttachmentUploadMimeType.VIDEO) {
                    videoResult(checkupState, lastAttachment)
                } else if (lastAttachment.type == AttachmentUploadMimeType.IMAGE) {
                    // A null examId is looked up as an empty string. A null list, from a missing
                    // delegate or lookup, falls back to preparation.
                    val attachments = reflectionViewDelegate?.getAttachmentByExamIdAndCheckupType(deviceExamState.examId.orEmpty(), deviceExamState.checkupType.toString())
                    if (attachments == null) {
                        videoExamPrepare(checkupState)
                        return
                    }
                    imageResult(checkupState, attachments, lastAttachment)
                } else {
                    videoExamPrepare(checkupState)
                }
            } else {
                // Reached when there is no matching attachment. SKIN and VIDEO results still get
                // their no-argument result screens, and every other case gets preparation.
                if (checkupState == CheckupState.RESULT && deviceExamState.checkupType == CheckupType.SKIN) {
                    imageResult()
                } else if (checkupState == CheckupState.RESULT && deviceExamState.checkupType == CheckupType.VIDEO) {
                    videoResult()
                } else {
                    videoExamPrepare(checkupState)
                }
            }
        }
    }

    /**
     * The most recently started status video. It is stopped when a new one starts or when a screen
     * is set by layout id.
     */
    protected var videoStatusView: ExoPlayerView? = null

    /**
     * These forward host lifecycle events to the status video, and do nothing when none has been
     * started. Playback does not pause or resume unless the host calls them.
     */
    open fun onResume() {
        videoStatusView?.onResume()
    }

    open fun onPause() {
        videoStatusView?.onPause()
    }

    open fun onStart() {
        videoStatusView?.onStart()
    }

    open fun onStop() {
        videoStatusView?.onStop()
    }

    /**
     * A restart is skipped only when the same resource is still attached to the container and
     * playing. In every other case the old player is stopped before a new looping,
     * controller-less, autoplaying one replaces the container's contents.
     */
    protected fun showVideoCheckupStatus(resId: Int, blackBackground: Boolean = true) {
        if (videoStatusView?.res == resId && container().indexOfChild(videoStatusView) != -1 && videoStatusView?.isPlaying == true) {
            return //do nothing - video already playing
        }
        videoStatusView?.onStop()
        val videoView = ExoPlayerView(context)
        // Passing false leaves the player's own background.
        if (blackBackground) {
            videoView.setBackgroundColor(0xff000000.toInt())
        }
        // The View overload of setDeviceView does not stop video itself, which is why the old
        // player is stopped above.
        setDeviceView(videoView)
        videoView.setRawRes(resId)
        videoView.useController(false)
        videoView.playInfinite(true)
        videoView.playWhenReady(true)
        videoStatusView = videoView
    }

    /**
     * A null or NONE indicator falls through to the empty-string result. AUDIO_ARTIFACTS reuses
     * the too-much-pressure instruction text.
     */
    fun algoDataToMessage(algoData: AlgoData): String {
        algoData.guiAudioIndicator?.let {
            when (it) {
                GuiAudioIndicator.OUT_OF_BAND -> return context.getString(R.string.NOISE_INTERFERENCE)
                GuiAudioIndicator.SPEECH -> return context.getString(R.string.SPEECH_INTERFERENCE_INSTRUCTION)
                GuiAudioIndicator.MOVEMENT -> return context.getString(R.string.MOVEMENT_INTERFERENCE_INSTRUCTION)
                GuiAudioIndicator.STRONG_PRESS -> return context.getString(R.string.TOO_MUCH_PRESSURE_INSTRUCTION)
                GuiAudioIndicator.NO_ATTACH -> return context.getString(R.string.KEY_ALGO_NO_ATTACHMENT)
                GuiAudioIndicator.AUDIO_ARTIFACTS -> return context.getString(R.string.TOO_MUCH_PRESSURE_INSTRUCTION)
                GuiAudioIndicator.NONE -> Unit
            }
        }
        return ""
    }

    /**
     * Parallels algoDataToMessage. STRONG_PRESS and AUDIO_ARTIFACTS share one value, and a null or
     * NONE indicator gets the fallback value.
     */
    @ColorInt
    fun algoDataToColorInt(algoData: AlgoData): Int {
        algoData.guiAudioIndicator?.let {
            when (it) {
                GuiAudioIndicator.OUT_OF_BAND -> return 0xfffb5373.toInt()
                GuiAudioIndicator.SPEECH -> return 0xffffc600.toInt()
                GuiAudioIndicator.MOVEMENT -> return 0xffe577cb.toInt()
                GuiAudioIndicator.STRONG_PRESS, GuiAudioIndicator.AUDIO_ARTIFACTS -> return 0xffff8200.toInt()
                GuiAudioIndicator.NO_ATTACH -> return 0xff76dee9.toInt()
                GuiAudioIndicator.NONE -> Unit
            }
        }
        return 0xffffffff.toInt()
    }

    /**
     * A null or NONE indicator returns a transparent drawable, so an icon slot shows nothing.
     */
    @DrawableRes
    fun algoDataToImageResource(algoData: AlgoData): Int {
        algoData.guiAudioIndicator?.let {
            when (it) {
                GuiAudioIndicator.OUT_OF_BAND -> return R.drawable.algo_noise
                GuiAudioIndicator.SPEECH -> return R.drawable.algo_speech
                GuiAudioIndicator.MOVEMENT -> return R.drawable.algo_movement
                GuiAudioIndicator.STRONG_PRESS, GuiAudioIndicator.AUDIO_ARTIFACTS -> return R.drawable.algo_pressure
                GuiAudioIndicator.NO_ATTACH -> return R.drawable.no_attach
                GuiAudioIndicator.NONE -> Unit
            }
        }
        return R.drawable.ic_transparent_24dp
    }

    /**
     * Keys must match exactly. HEART_RATE_NO_RESULT and unknown keys share the fallback value. The
     * groups here differ from algoPostProcessingKeyToIcon (for example, HEART_BAD_CONTACT sits
     * with the noise keys here but with the placement keys there), so edit both maps together.
     */
    @ColorInt
    fun algoPostProcessingKeyToColor(key: String): Int {
        return when (key) {
            "LUNGS_PRESSED_TOO_STRONG", "HEART_PRESSED_TOO_STRONG" -> 0xffff8200.toInt()
            "HEART_SPEECH_DETECTED", "LUNGS_SPEECH_DETECTED" -> 0xffffc600.toInt()
            "HEART_MOVEMENT_DETECTED", "LUNGS_MOVEMENT_DETECTED" -> 0xffe577cb.toInt()
            "LUNGS_BACKGROUND_NOISE_DETECTED", "HEART_BACKGROUND_NOISE_DETECTED", "HEART_BAD_CONTACT" -> 0xfffb5373.toInt()
            "LUNGS_NOT_ATTACHED_PROPERLY", "HEART_NOT_ATTACHED_PROPERLY", "NO_ATTACH", "HEART_BREATH_DETECTED",
            "LUNGS_NON_CONTINUOUS_BREATH", "LUNGS_BAD_CONTACT" -> 0xff76ded3.toInt()
            "HEART_RATE_NO_RESULT" -> 0xffffc600.toInt()

            else -> 0xffffc600.toInt()
        }
    }

    /**
     * HEART_RATE_NO_RESULT and any unknown key both get the audio-fail icon.
     */
    @DrawableRes
    fun algoPostProcessingKeyToIcon(key: String): Int {
        return when (key) {
            "LUNGS_PRESSED_TOO_STRONG", "HEART_PRESSED_TOO_STRONG" -> R.drawable.algo_pressure
            "HEART_SPEECH_DETECTED", "LUNGS_SPEECH_DETECTED" -> R.drawable.algo_speech
            "HEART_MOVEMENT_DETECTED", "LUNGS_MOVEMENT_DETECTED" -> R.drawable.algo_movement
            "LUNGS_BACKGROUND_NOISE_DETECTED", "HEART_BACKGROUND_NOISE_DETECTED" -> R.drawable.algo_noise
            "LUNGS_NOT_ATTACHED_PROPERLY", "HEART_NOT_ATTACHED_PROPERLY", "NO_ATTACH", "HEART_BREATH_DETECTED",
            "LUNGS_NON_CONTINUOUS_BREATH", "LUNGS_BAD_CONTACT", "HEART_BAD_CONTACT" -> R.drawable.algo_placement
            "HEART_RATE_NO_RESULT" -> R.drawable.algo_audio_fail

            else -> R.drawable.algo_audio_fail
        }
    }

    /**
     * Returns null for HEART_RATE_NO_RESULT and unknown keys, so callers get no string to show.
     * Several keys share one resource; for example, HEART_BREATH_DETECTED and HEART_BAD_CONTACT
     * reuse the heart not-attached text.
     */
    @StringRes
    fun algoPostProcessingKeyToStr(key: String): Int? {
        return when (key) {
            "LUNGS_PRESSED_TOO_STRONG", "HEART_PRESSED_TOO_STRONG" -> R.string.LUNGS_PRESSED_TOO_STRONG
            "HEART_SPEECH_DETECTED", "LUNGS_SPEECH_DETECTED" -> R.string.HEART_SPEECH_DETECTED
            "HEART_MOVEMENT_DETECTED", "LUNGS_MOVEMENT_DETECTED" -> R.string.LUNGS_MOVEMENT_DETECTED
            "LUNGS_BACKGROUND_NOISE_DETECTED", "HEART_BACKGROUND_NOISE_DETECTED" -> R.string.HEART_BACKGROUND_NOISE_DETECTED
            "LUNGS_NOT_ATTACHED_PROPERLY" -> R.string.LUNGS_NOT_ATTACHED_PROPERLY
            "HEART_NOT_ATTACHED_PROPERLY" -> R.string.HEART_NOT_ATTACHED_PROPERLY
            "NO_ATTACH" -> R.string.KEY_ALGO_NO_ATTACHMENT
            "LUNGS_NON_CONTINUOUS_BREATH" -> R.string.LUNGS_NON_CONTINUOUS_BREATH
            "LUNGS_BAD_CONTACT" -> R.string.LUNGS_BAD_CONTACT

            "HEART_BREATH_DETECTED" -> R.string.HEART_NOT_ATTACHED_PROPERLY
            "HEART_BAD_CONTACT" -> R.string.HEART_NOT_ATTACHED_PROPERLY
            "HEART_RATE_NO_RESULT" -> null

            else -> null
        }
    }

    /**
     * The inflated root's id is set to the layout id, so the next call with the same layout finds
     * it through findViewById and keeps it without inflating or clearing. Branding is reapplied on
     * every call, even to a reused view.
     */
    @CallSuper
    protected open fun setDeviceView(layoutId: Int): View {
        // The video is stopped even when a reused view is found and the container is left
        // untouched.
        videoStatusView?.onStop()
        var view = findViewById<View?>(layoutId)
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutId, null)
            view.id = layoutId
            container().removeAllViews()
            container().addView(view)
        }
        BrandingHelper.getInstance().applyBranding(view)
        return view
    }

    @CallSuper
    protected fun setDeviceView(view: View) {
        container().removeAllViews()
        container().addView(view)
        BrandingHelper.getInstance().applyBranding(view)
    }

    /**
     * False when no callback is set.
     */
    protected fun isOnlineExam(): Boolean {
        return deviceExamViewCallBack != null && deviceExamViewCallBack!!.isOnlineExam()
    }

    @CallSuper
    protected open fun buildWaitingView(): View =
            setDeviceView(R.layout.view_waiting_for_exam)

    @CallSuper
    protected open fun buildHeadphonesView(): View {
        // All instruction screens share one layout. Because setDeviceView reuses it by id, moving
        // between two of these screens only rebinds the texts and image in place. Any field one
        // screen sets and another does not is kept from the previous screen, so screens without
        // a description hide tvDescription.
        val view = setDeviceView(R.layout.view_instruction_notification_fullscreen)
        view.findViewById<TextView>(R.id.tvStatus).setText(R.string.CONNECT_HEADPHONES_INSTRUCTION)
        view.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
        view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_connect_headphones)
        view.findViewById<ImageView>(R.id.ivImage).brandImage()
        return view
    }

    @CallSuper
    protected open fun buildTemperatureCalibrationView(): View {
        // The description is made visible explicitly because the previous screen sharing this
        // layout may have hidden it.
        val view = setDeviceView(R.layout.view_instruction_notification_fullscreen)
        view.findViewById<TextView>(R.id.tvStatus).setText(R.string.KEY_CALIBRATION)
        view.findViewById<TextView>(R.id.tvDescription).setText(R.string.instruction_calibration)
        view.findViewById<TextView>(R.id.tvDescription).visible()
        view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_calibrate)
        view.findViewById<ImageView>(R.id.ivImage).brandImage()
        return view
    }

    @CallSuper
    protected open fun buildOtoscopeAddonView(isConnect: Boolean): View {
        val view = setDeviceView(R.layout.view_instruction_notification_fullscreen)
        // Both branches set the title and image. The description is hidden afterwards for connect
        // and remove alike.
        if (isConnect) {
            view.findViewById<TextView>(R.id.tvStatus).setText(R.string.CONNECT_OTOSCOPE_TEXT_INSTRUCTION)
            view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_connect_otoscope)
        } else {
            view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_remove_otoscope)
            view.findViewById<TextView>(R.id.tvStatus).setText(R.string.REMOVE_OTOSCOPE)
        }
        view.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
        view.findViewById<ImageView>(R.id.ivImage).brandImage()
        return view
    }

    @CallSuper
    protected open fun buildStethoscopeAddonView(isConnect: Boolean): View {
        val view = setDeviceView(R.layout.view_instruction_notification_fullscreen)
        // Same pattern as the otoscope screen: the branch picks the text and image, and the
        // description is then hidden.
        if (isConnect) {
            view.findViewById<TextView>(R.id.tvStatus).setText(R.string.CONNECT_STETHOSCOPE)
            view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_connect_stethoscope)
        } else {
            view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_remove_stethoscope)
            view.findViewById<TextView>(R.id.tvStatus).setText(R.string.REMOVE_STETHOSCOPE)
        }
        view.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
        view.findViewById<ImageView>(R.id.ivImage).brandImage()
        return view
    }

    @CallSuper
    protected open fun buildDeviceChargingView(): View {
        // Shows a title and a subtitle, and makes the description visible again in case an earlier
        // screen hid it.
        val view = setDeviceView(R.layout.view_instruction_notification_fullscreen)
        view.findViewById<TextView>(R.id.tvStatus).setText(R.string.OFFLINE_RECOMMENDED_DEVICE_IS_CHARGING_TITLE)
        view.findViewById<TextView>(R.id.tvDescription).setText(R.string.OFFLINE_RECOMMENDED_DEVICE_IS_CHARGING_SUBTITLE)
        view.findViewById<TextView>(R.id.tvDescription).visible()
        view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_charging)
        view.findViewById<ImageView>(R.id.ivImage).brandImage()
        return view
    }

    @CallSuper
    protected open fun buildCleanOtoscopeView(): View {
        // The description is set and shown; without visible(), a description hidden by a previous
        // instruction screen would stay hidden.
        val view = setDeviceView(R.layout.view_instruction_notification_fullscreen)
        view.findViewById<TextView>(R.id.tvStatus).setText(R.string.CLEAN_OTOSCOPE_TEXT_INSTRUCTION)
        view.findViewById<TextView>(R.id.tvDescription).setText(R.string.KEY_Q_TIP_SUBTITLE)
        view.findViewById<TextView>(R.id.tvDescription).visible()
        view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_clean_otoscope)
        view.findViewById<ImageView>(R.id.ivImage).brandImage()
        return view
    }

    @CallSuper
    protected open fun buildIdentifyRightHandView(): View {
        // Uses the shared instruction layout, so only the texts and image change when arriving
        // from another instruction screen.
        val view = setDeviceView(R.layout.view_instruction_notification_fullscreen)
        view.findViewById<TextView>(R.id.tvStatus).setText(R.string.RIGHTHAND_TITLE)
        view.findViewById<TextView>(R.id.tvDescription).setText(R.string.EXAM_TOUCH_HAND_MESSAGE)
        view.findViewById<TextView>(R.id.tvDescription).visible()
        view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.identify_right_hand)
        view.findViewById<ImageView>(R.id.ivImage).brandImage()
        return view
    }

    @CallSuper
    protected open fun buildBeQuietView(): View {
        // Sets both texts and reveals the description, for the same reuse reason as the other
        // described screens.
        val view = setDeviceView(R.layout.view_instruction_notification_fullscreen)
        view.findViewById<TextView>(R.id.tvStatus).setText(R.string.ROOMQUIET_TITLE)
        view.findViewById<TextView>(R.id.tvDescription).setText(R.string.RoomQuiet)
        view.findViewById<TextView>(R.id.tvDescription).visible()
        view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_silent)
        view.findViewById<ImageView>(R.id.ivImage).brandImage()
        return view
    }

    @CallSuper
    protected open fun buildChooseEarView(): View {
        // Has a title and image only, so the description left over from a previous screen is
        // hidden.
        val view = setDeviceView(R.layout.view_instruction_notification_fullscreen)
        view.findViewById<TextView>(R.id.tvStatus).setText(R.string.SELECT_EAR_TITLE)
        view.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
        view.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.device_choose_ear)
        view.findViewById<ImageView>(R.id.ivImage).brandImage()
        return view
    }
}
