/*
 * Shows one full-screen overlay at a time for a device exam: a status or instruction layout, a
 * grid of recommended checkups, a video result, or an image gallery. Most exam callbacks start
 * with hide(), which stops a video attachment, clears the container, nulls `view` and hides this
 * view. They then build a layout, set the help button, call visible() and store the layout in
 * `view`. The `view` field is the shared state that hide, setDeviceView and the lifecycle methods
 * check to stop, pause or resume a player. Gallery events come back through the listener
 * interfaces and go out to the public callback fields.
 */
package com.torbevik.ui.device

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.torbevik.R
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.AttachmentUploadStatusEntry
import com.torbevik.generated.AudioExamData
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.EarExamData
import com.torbevik.generated.HeartExamData
import com.torbevik.generated.HeartRateExamData
import com.torbevik.generated.LungsExamData
import com.torbevik.generated.RecommendedCheckup
import com.torbevik.generated.SkinExamData
import com.torbevik.generated.ThroatExamData
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.ExoPlayerView
import com.torbevik.ui.widget.HelpButton
import com.torbevik.ui.widget.VideoAttachmentFullscreenView
import com.torbevik.ui.widget.gallery.EditTagListener
import com.torbevik.ui.widget.gallery.ImageGalleryCellModel
import com.torbevik.ui.widget.gallery.ImageGalleryListener
import com.torbevik.ui.widget.gallery.ImageGalleryView
import com.torbevik.ui.widget.gallery.TagListener

/**
 * Implements the gallery listener interfaces so that ImageGalleryView reports to this object,
 * which passes each event on to tagCallback, deleteCallback or editTagListener.
 */
class DeviceExamFullScreenView :
    BaseDeviceReflectionView,
    TagListener,
    ImageGalleryListener,
    EditTagListener {
    /**
     * Gets help-button presses from init() with the current checkup type, and becomes the callback
     * of a newly created VideoAttachmentFullscreenView in videoResult.
     */
    var instructionsCallback: InstructionsCallback? = null
    /**
     * Receives every onTagChanged from the gallery; while null, tag changes are dropped.
     */
    var tagCallback: TagListener? = null
    /**
     * Layout now inside the container, or null after hide(). Its runtime type decides which player
     * gets stop, pause and resume calls.
     */
    var view: View? = null
    /**
     * Set only when imageResult builds the preview layout, and cleared by setDeviceView(layoutId).
     * While it is non-null, the public gallery helpers at the end act on it.
     */
    private var imageGalleryView: ImageGalleryView? = null

    /**
     * user is viewing an image and tapping on 'delete'
     */
    var deleteCallback: ImageGalleryListener? = null
    /**
     * Receives edit-mode changes from the gallery. setDeviceView also sends it editMode = false
     * when the gallery is replaced.
     */
    var editTagListener: EditTagListener? = null

    /**
     * Each constructor calls init() after super, so the fullscreen layout and help button exist
     * before any exam callback runs.
     */
    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * hide() empties this FrameLayout and setDeviceView fills it.
     */
    override fun container(): ViewGroup =
        findViewById<FrameLayout>(R.id.container)

    /**
     * Copies recommendedExamsList into a local so the null check and the use see the same list. A
     * non-empty list shows the recommendation grid, otherwise the plain charging view.
     */
    override fun deviceCharging() {
        val recommExamsList = recommendedExamsList

        if (recommExamsList != null && recommExamsList.isNotEmpty()) {
            showRecommendedCheckupsListView(recommExamsList)
        } else {
            deviceChargingOriginal()
        }
    }

    /**
     * hide() runs before the build so any playing attachment is stopped and the old layout removed
     * first.
     */
    private fun deviceChargingOriginal() {
        hide()
        val view = buildDeviceChargingView()
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    /**
     * Only stores the list. Nothing is redrawn until the next deviceCharging or
     * doctorConnectingToDevice, and a null or empty list makes those fall back to their own views.
     */
    override fun setRecommendedCheckupsList(recommendedExamsListValue: List<RecommendedCheckup>?) {
        recommendedExamsList = recommendedExamsListValue
    }

    /**
     * Same choice as deviceCharging: a non-empty recommendation list wins over the choose-exam
     * prompt.
     */
    override fun doctorConnectingToDevice() {
        val recommExamsList = recommendedExamsList

        if (recommExamsList != null && recommExamsList.isNotEmpty()) {
            showRecommendedCheckupsListView(recommExamsList)
        } else {
            showDoctorConnectingToDeviceView()
        }
    }

    /**
     * Lays out the list as a grid of up to three items per row, each row anchored below the one
     * before. For example, 7 items give rowsCount 2 and remainder 1. Rows 0 and 1 take indices 0–2
     * and 3–5, and index 6 sits alone in the centre below index 4. Callers pass only non-empty
     * lists.
     */
    private fun showRecommendedCheckupsListView(recommendedExamsListCopy: List<RecommendedCheckup>) {
        // Keep the current view while the device is being controlled or is charging.
        if (lastViewTypeAfterOnDataUpdated != CheckupViewType.DEVICE_CONTROL &&
            lastViewTypeAfterOnDataUpdated != CheckupViewType.CHARGING
        ) {
            hide()
        }
        // The title uses lastViewType. The hide and visible decisions use
        // lastViewTypeAfterOnDataUpdated.
        val deviceIsCharging: Boolean = lastViewType == CheckupViewType.CHARGING
        // Goes through this class's setDeviceView override, which leaves gallery edit mode and
        // stops an ExoPlayerView before inflating.
        val view = setDeviceView(R.layout.view_offline_reflection_recommended_exams_fullscreen)

        if (deviceIsCharging) {
            view.findViewById<TextView>(R.id.tv_title).setText(R.string.DEVICE_IS_CHARGING)
        } else {
            view.findViewById<TextView>(R.id.tv_title).setText(R.string.OFFLINE_RECOMMENDED_EXAMS_GENERAL_TITLE)
        }
        val recommendedExamsContainer: ConstraintLayout = view.findViewById(R.id.cl_recommended_exams)
        // Clears items from an earlier call, so repeated calls rebuild the grid rather than
        // stacking duplicates.
        recommendedExamsContainer.removeAllViews()

        // Example: 5 items give rowsCount 1 and remainder 2. That is one full row plus a partial
        // row of two.
        val maxExamCountInRow: Int = 3
        val recommendedExamsCount = recommendedExamsListCopy.size
        val rowsCount: Int = recommendedExamsCount / maxExamCountInRow
        val rowsRemainderCount: Int = recommendedExamsCount % maxExamCountInRow

        // Ids of the item in each column (left, centre, right) of the row above. While null, the
        // next item is pinned to the parent top. After the loop they hold the last full row.
        var sameTopElementInLastRowId1: Int? = null
        var sameTopElementInLastRowId2: Int? = null
        var sameTopElementInLastRowId3: Int? = null

        val parentId = recommendedExamsContainer.id

        if (rowsCount > 0) {
            // Each pass inflates, constrains and fills one full row of three.
            repeat(rowsCount) { i ->
                val firstItemNum: Int = maxExamCountInRow * i
                val secondItemNum: Int = firstItemNum + 1
                val thirdItemNum: Int = secondItemNum + 1

                // Each inflated item is already a child with a fresh id, so the ConstraintSet
                // below can address it.
                val recommendedExamItemView1: View = inflateRecommExamItemView(recommendedExamsContainer)
                val recommendedExamItemView2: View = inflateRecommExamItemView(recommendedExamsContainer)
                val recommendedExamItemView3: View = inflateRecommExamItemView(recommendedExamsContainer)

                // The clone starts from the container's current constraints, including rows placed
                // earlier, and only this row's items are added on top.
                val constraintSet = ConstraintSet()
                constraintSet.clone(recommendedExamsContainer)

                // Both sides are tied to the parent and the width is 30% of it, so bias 0, 0.5 and
                // 1 place the items at 0–0.3, 0.35–0.65 and 0.7–1.0 of the width, with 5% gaps.
                setRecommExamItemViewConstraintParams(
                    set = constraintSet,
                    viewId = recommendedExamItemView1.id,
                    parentId = parentId,
                    horBias = 0.0f,
                    widthPercent = 0.3f,
                )
                setRecommExamItemViewConstraintParams(
                    set = constraintSet,
                    viewId = recommendedExamItemView2.id,
                    parentId = parentId,
                    horBias = 0.5f,
                    widthPercent = 0.3f,
                )
                setRecommExamItemViewConstraintParams(
                    set = constraintSet,
                    viewId = recommendedExamItemView3.id,
                    parentId = parentId,
                    horBias = 1.0f,
                    widthPercent = 0.3f,
                )
                // The first row attaches to the parent top. Later rows attach to the bottom of the
                // same column in the row above.
                setRecommExamItemViewConstraintTopParams(
                    set = constraintSet,
                    viewId = recommendedExamItemView1.id,
                    parentId = parentId,
                    elementInLastRowId = sameTopElementInLastRowId1,
                )
                setRecommExamItemViewConstraintTopParams(
                    set = constraintSet,
                    viewId = recommendedExamItemView2.id,
                    parentId = parentId,
                    elementInLastRowId = sameTopElementInLastRowId2,
                )
                setRecommExamItemViewConstraintTopParams(
                    set = constraintSet,
                    viewId = recommendedExamItemView3.id,
                    parentId = parentId,
                    elementInLastRowId = sameTopElementInLastRowId3,
                )

                // One applyTo per row, after all three items have their horizontal and top
                // constraints.
                constraintSet.applyTo(recommendedExamsContainer)

                // Row i uses indices 3i, 3i+1 and 3i+2. For example, row 1 fills items 3, 4 and 5.
                setRecommExamItemViewContent(
                    itemView = recommendedExamItemView1,
                    recommExammodel = recommendedExamsListCopy[firstItemNum],
                )
                setRecommExamItemViewContent(
                    itemView = recommendedExamItemView2,
                    recommExammodel = recommendedExamsListCopy[secondItemNum],
                )
                setRecommExamItemViewContent(
                    itemView = recommendedExamItemView3,
                    recommExammodel = recommendedExamsListCopy[thirdItemNum],
                )

                // Kept for the next row, and for the partial row after the loop.
                sameTopElementInLastRowId1 = recommendedExamItemView1.id
                sameTopElementInLastRowId2 = recommendedExamItemView2.id
                sameTopElementInLastRowId3 = recommendedExamItemView3.id
            }
        }

        // We can have only 1 or 2 elements depending on the remainder before division on maxExamCountInRow.
        if (rowsRemainderCount == 1) {
            // A single leftover item is the last index, 3*rowsCount, centred below the centre
            // column. For example, 4 items put index 3 under index 1. With no full rows the anchor
            // is null, so it sits at the parent top.
            val firstItemNum: Int = maxExamCountInRow * rowsCount
            // the last element should be on the same place as on previous row, in the center
            val recommendedExamItemView1: View = inflateRecommExamItemView(recommendedExamsContainer)

            val constraintSet = ConstraintSet()
            constraintSet.clone(recommendedExamsContainer)

            setRecommExamItemViewConstraintParams(
                set = constraintSet,
                viewId = recommendedExamItemView1.id,
                parentId = parentId,
                horBias = 0.5f,
                widthPercent = 0.3f,
            )
            setRecommExamItemViewConstraintTopParams(
                set = constraintSet,
                viewId = recommendedExamItemView1.id,
                parentId = parentId,
                elementInLastRowId = sameTopElementInLastRowId2,
            )

            constraintSet.applyTo(recommendedExamsContainer)

            setRecommExamItemViewContent(
                itemView = recommendedExamItemView1,
                recommExammodel = recommendedExamsListCopy[firstItemNum],
            )
        } else if (rowsRemainderCount == 2) {
            // Two leftover items take indices 3*rowsCount and 3*rowsCount+1, on the left and in
            // the centre, below those columns. For example, 2 items put indices 0 and 1 at the
            // parent top.
            val firstItemNum: Int = maxExamCountInRow * rowsCount
            val secondItemNum: Int = firstItemNum + 1
            // last two elements should be on the same place as on previous row, left side and center
            val recommendedExamItemView1: View = inflateRecommExamItemView(recommendedExamsContainer)
            val recommendedExamItemView2: View = inflateRecommExamItemView(recommendedExamsContainer)

            val constraintSet = ConstraintSet()
            constraintSet.clone(recommendedExamsContainer)

            setRecommExamItemViewConstraintParams(
                set = constraintSet,
                viewId = recommendedExamItemView1.id,
                parentId = parentId,
                horBias = 0.0f,
                widthPercent = 0.3f,
            )
            setRecommExamItemViewConstraintParams(
                set = constraintSet,
                viewId = recommendedExamItemView2.id,
                parentId = parentId,
                horBias = 0.5f,
                widthPercent = 0.3f,
            )
            setRecommExamItemViewConstraintTopParams(
                set = constraintSet,
                viewId = recommendedExamItemView1.id,
                parentId = parentId,
                elementInLastRowId = sameTopElementInLastRowId1,
            )
            setRecommExamItemViewConstraintTopParams(
                set = constraintSet,
                viewId = recommendedExamItemView2.id,
                parentId = parentId,
                elementInLastRowId = sameTopElementInLastRowId2,
            )

            constraintSet.applyTo(recommendedExamsContainer)

            setRecommExamItemViewContent(
                itemView = recommendedExamItemView1,
                recommExammodel = recommendedExamsListCopy[firstItemNum],
            )
            setRecommExamItemViewContent(
                itemView = recommendedExamItemView2,
                recommExammodel = recommendedExamsListCopy[secondItemNum],
            )
        }

        // The recommendation grid always leaves help enabled and shown.
        setHelpButtonState(true)
        // Mirrors the condition at the top. In the DEVICE_CONTROL and CHARGING states visibility
        // is left as it was, so the current screen is not hidden and shown again.
        if (lastViewTypeAfterOnDataUpdated != CheckupViewType.DEVICE_CONTROL &&
            lastViewTypeAfterOnDataUpdated != CheckupViewType.CHARGING
        ) {
            visible()
        }
        this.view = view
    }

    /**
     * Inflates without attaching so the item itself is returned, then adds it by hand.
     * generateViewId gives each item a unique id, because ConstraintSet addresses views by id.
     */
    private fun inflateRecommExamItemView(parentView: ViewGroup): View {
        val layoutId: Int = R.layout.view_offline_recommended_exam
        val itemView: View =
            LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)
        itemView.id = View.generateViewId()

        parentView.addView(itemView)

        return itemView
    }

    /**
     * Applies the horizontal rules shared by every grid cell: the view is tied to both parent
     * edges, so horBias alone picks its column, and widthPercent sets its width as a fraction of
     * the parent.
     */
    private fun setRecommExamItemViewConstraintParams(
        set: ConstraintSet,
        viewId: Int,
        parentId: Int,
        horBias: Float,
        widthPercent: Float,
    ) {
        set.connect(viewId, ConstraintSet.START, parentId, ConstraintSet.START, 0)
        set.connect(viewId, ConstraintSet.END, parentId, ConstraintSet.END, 0)
        set.setHorizontalBias(viewId, horBias)
        set.constrainDefaultWidth(viewId, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
        set.constrainPercentWidth(viewId, widthPercent)
    }

    /**
     * Chains a cell below the cell in the same column of the row above. With no such cell it pins
     * it to the parent top.
     */
    private fun setRecommExamItemViewConstraintTopParams(
        set: ConstraintSet,
        viewId: Int,
        parentId: Int,
        elementInLastRowId: Int?,
    ) {
        if (elementInLastRowId != null) {
            set.connect(viewId, ConstraintSet.TOP, elementInLastRowId, ConstraintSet.BOTTOM)
        } else {
            set.connect(viewId, ConstraintSet.TOP, parentId, ConstraintSet.TOP)
        }
    }

    /**
     * Icon and short title both come from ExternalExam, keyed by the item's checkupType.
     */
    private fun setRecommExamItemViewContent(
        itemView: View,
        recommExammodel: RecommendedCheckup,
    ) {
        val image: ImageView = itemView.findViewById(com.pa.kidzdocnow.R.id.iv_image)
        val checkupType = recommExammodel.checkupType

        image.setImageResource(ExternalExam.examIconRes(checkupType))

        val title: TextView = itemView.findViewById(com.pa.kidzdocnow.R.id.tv_exam_name)
        title.setText(ExternalExam.examShortTitleRes(checkupType))
    }

    /**
     * Prompts for an exam choice, with the status text colored by the branding color, or the
     * primary color when none is set.
     */
    private fun showDoctorConnectingToDeviceView() {
        hide()
        val view = setDeviceView(R.layout.view_instruction_choose_exam)
        view.findViewById<TextView>(R.id.tvStatus).setText(R.string.PLEASE_CHOOSE_EXAM_IN_TYTO_DEVICE)
        val brandingColor =
            BrandingHelper.getInstance().getBrandingOrPrimaryColor(context)
        view.findViewById<TextView>(R.id.tvStatus).setTextColor(brandingColor)
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    /**
     * The add-on and headphone screens follow the same order: hide, build (with the connect flag
     * where there is one), enable help, show, store.
     */
    override fun addonStethoscope(isConnect: Boolean) {
        hide()
        val view: View = buildStethoscopeAddonView(isConnect)
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    override fun addonOtoscope(isConnect: Boolean) {
        hide()
        val view: View = buildOtoscopeAddonView(isConnect)
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    override fun addHeadphones() {
        hide()
        val view: View = buildHeadphonesView()
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    /**
     * Chooses a screen from the checkup state, checked in order. Offline READY, PREPARE or
     * ROOM_QUIET shows be-quiet. Offline TUTORIAL shows the same view through showAvoidSpeaking.
     * Offline right-hand calibration shows its message. Every other state, and every online state,
     * leaves the overlay hidden.
     */
    override fun examLungs(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        lungs: LungsExamData?,
        checkupState: CheckupState,
    ) {
        hide()
        if (isBeQuiet(checkupState)) {
            showBeQuiet()
        } else if (checkupState == CheckupState.TUTORIAL && !isOnlineExam()) {
            showAvoidSpeaking()
        } else if (checkupState == CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE && !isOnlineExam()) {
            showIdentifyRightHand()
        }
    }

    /**
     * Same state-to-screen choice as examLungs.
     */
    override fun examHeartRate(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        heartRate: HeartRateExamData?,
        checkupState: CheckupState,
    ) {
        hide()
        if (isBeQuiet(checkupState)) {
            showBeQuiet()
        } else if (checkupState == CheckupState.TUTORIAL && !isOnlineExam()) {
            showAvoidSpeaking()
        } else if (checkupState == CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE && !isOnlineExam()) {
            showIdentifyRightHand()
        }
    }

    /**
     * Audio exams show nothing here, so the overlay is only cleared.
     */
    override fun examAudio(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        audio: AudioExamData?,
        checkupState: CheckupState,
    ) {
        hide()
    }

    /**
     * Same state-to-screen choice as examLungs.
     */
    override fun examHeart(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        heart: HeartExamData?,
        checkupState: CheckupState,
    ) {
        hide()
        if (isBeQuiet(checkupState)) {
            showBeQuiet()
        } else if (checkupState == CheckupState.TUTORIAL && !isOnlineExam()) {
            showAvoidSpeaking()
        } else if (checkupState == CheckupState.SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE && !isOnlineExam()) {
            showIdentifyRightHand()
        }
    }

    /**
     * Unguided lung exams never show an overlay here.
     */
    override fun examLungsUnGuided(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        lungs: LungsExamData?,
        checkupState: CheckupState,
    ) {
        hide()
    }

    /**
     * Unguided heart exams never show an overlay here.
     */
    override fun examHeartUnGuided(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        heart: HeartExamData?,
        checkupState: CheckupState,
    ) {
        hide()
    }

    /**
     * Clears the overlay while a video exam is being prepared.
     */
    override fun videoExamPrepare(checkupState: CheckupState) {
        hide()
    }

    /**
     * Only the CALIBRATION step shows a screen. Every other temperature step stays hidden.
     */
    override fun examTemperature(
        deviceExamState: DeviceExamState,
        checkupState: CheckupState,
    ) {
        hide()
        if (deviceExamState.checkupStep == CheckupStep.CALIBRATION) {
            showTemperatureCalibration()
        }
    }

    /**
     * Reads states from deviceExamState, not from the checkupState argument, and there is no
     * hide() first. A clean-otoscope state wins. Next, live stream, result, the "SLAVE" control
     * mode or an ear already chosen (RIGHT or LEFT) hand over to video(). Anything else plays the
     * ear-selection instruction video.
     */
    override fun examEar(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        earData: EarExamData?,
        checkupState: CheckupState,
    ) {
        if (deviceExamState.checkupState == CheckupState.CLEAN_OTOSCOPE) {
            showCleanOtoscope()
        } else if (
            deviceExamState.checkupState == CheckupState.LIVE_STREAM ||
            deviceExamState.checkupState == CheckupState.RESULT ||
            deviceExamState.controlMode == "SLAVE" ||
            deviceExamState.checkupStep == CheckupStep.RIGHT ||
            deviceExamState.checkupStep == CheckupStep.LEFT
        ) {
            video(deviceExamState, checkupState)
        } else {
            showVideoCheckupStatus(R.raw.instruction_ear_selection, false)
        }
    }

    /**
     * Skin exams go straight to video() with no state check.
     */
    override fun examSkin(
        deviceExamState: DeviceExamState,
        skinData: SkinExamData?,
        checkupState: CheckupState,
    ) {
        video(deviceExamState, checkupState)
    }

    /**
     * Throat exams go straight to video() with no state check.
     */
    override fun examThroat(
        deviceExamState: DeviceExamState,
        algoData: AlgoData?,
        throatData: ThroatExamData?,
        checkupState: CheckupState,
    ) {
        video(deviceExamState, checkupState)
    }

    /**
     * A deleted attachment clears the overlay. Only FINISHED uploads are shown, and any other
     * status hides. An existing video view is reused and gets setAttachment only when its URL is
     * null or differs from the new one. Otherwise a new view is created and added through the
     * View-taking setDeviceView.
     */
    override fun videoResult(
        checkupState: CheckupState,
        attachmentState: AttachmentUploadStateEntry,
    ) {
        if (attachmentState.deleted) {
            hide()
            return
        }
        if (attachmentState.uploadStatus == AttachmentUploadStatusEntry.FINISHED) {
            val videoResultView = this.view as? VideoAttachmentFullscreenView
            if (videoResultView != null) {
                if (videoResultView.getUrl() == null ||
                    videoResultView.getUrl() != attachmentState.url
                ) {
                    videoResultView.setAttachment(attachmentState)
                }
            } else {
                val view = VideoAttachmentFullscreenView(context)
                setDeviceView(view)
                view.setAttachment(attachmentState)
                view.callback = instructionsCallback
                this.view = view
            }
            // Result screens disable help and remove the button from layout, unlike the
            // instruction screens.
            setHelpButtonState(false, visible = false)
            visible()
        } else {
            hide()
        }
    }

    /**
     * A deleted active attachment clears the overlay. The gallery appears only when every
     * attachment is FINISHED or ERROR, and an empty list counts as all finished. Otherwise the
     * overlay hides.
     */
    override fun imageResult(
        checkupState: CheckupState,
        attachments: ArrayList<AttachmentUploadStateEntry>,
        activeAttachmentState: AttachmentUploadStateEntry,
    ) {
        if (activeAttachmentState.deleted) {
            hide()
            return
        }
        val finishedAndErrorStates =
            listOf(AttachmentUploadStatusEntry.FINISHED, AttachmentUploadStatusEntry.ERROR)
        val allFinished = attachments.all { finishedAndErrorStates.contains(it.uploadStatus) }

        if (allFinished) {
            if (this.findViewById<View>(R.layout.view_attachments_image_preview) == null) {
                (this.view as? VideoAttachmentFullscreenView)?.onStop()
                // setDeviceView first leaves any earlier gallery edit mode and stops an
                // ExoPlayerView, then inflates the preview.
                val view = setDeviceView(R.layout.view_attachments_image_preview)
                this.view = view
                // Kept so the public helpers, and the next setDeviceView, can reach the gallery.
                imageGalleryView = view.findViewById(R.id.imageGallery)
                // Newest first by timestamp, copied into an ArrayList for the cell-model factory.
                val sortedAttachments = attachments.sortedByDescending { it.timestamp }
                view
                    .findViewById<ImageGalleryView>(R.id.imageGallery)
                    .setItems(
                        ImageGalleryCellModel.fromAttachmentsUploadStateEntries(ArrayList(sortedAttachments)),
                    )
                // Pointing the gallery listeners at this object sends its events through the
                // forwarding methods below.
                view
                    .findViewById<ImageGalleryView>(R.id.imageGallery)
                    .tagListener = this
                view
                    .findViewById<ImageGalleryView>(R.id.imageGallery)
                    .imageStateListener = this
                view
                    .findViewById<ImageGalleryView>(R.id.imageGallery)
                    .editTagListener = this
            }
            setHelpButtonState(false, visible = false)
            visible()
        } else {
            hide()
        }
    }

    /**
     * Forwards gallery edit-mode changes, and the forced false from setDeviceView, to
     * editTagListener.
     */
    override fun onStateChanged(editMode: Boolean) {
        editTagListener?.onStateChanged(editMode = editMode)
    }

    /**
     * Emptying the gallery triggers nothing here.
     */
    override fun onLastItemRemoved() {
        // noop
    }

    /**
     * Passes the item id and new tag straight through.
     */
    override fun onTagChanged(
        id: String,
        tag: String,
    ) {
        tagCallback?.onTagChanged(id, tag)
    }

    /**
     * A delete tapped in the gallery goes to deleteCallback, which owns the removal.
     * removeImageGalleryItem is the way back in.
     */
    override fun onDelete(model: ImageGalleryCellModel) {
        deleteCallback?.onDelete(model)
    }

    /**
     * The parameterless result callbacks only clear the overlay.
     */
    override fun videoResult() {
        hide()
    }

    override fun imageResult() {
        hide()
    }

    /**
     * A disabled button is drawn at half opacity. visible = false uses gone(), so the button takes
     * no space.
     */
    private fun setHelpButtonState(
        isEnabled: Boolean,
        visible: Boolean = true,
    ) {
        val btnHelp = findViewById<HelpButton>(R.id.btnHelp)

        btnHelp.isEnabled = isEnabled

        if (isEnabled) {
            btnHelp.alpha = 1f
        } else {
            btnHelp.alpha = 0.5f
        }

        if (visible) {
            btnHelp.visible()
        } else {
            btnHelp.gone()
        }
    }

    /**
     * Leaving the gallery sends editMode = false first so the listener does not stay in edit mode,
     * then drops the gallery reference. Any ExoPlayerView is stopped before the base class
     * replaces the layout.
     */
    override fun setDeviceView(layoutId: Int): View {
        if (imageGalleryView != null) {
            onStateChanged(editMode = false)
            imageGalleryView = null
        }
        (this.view as? ExoPlayerView)?.onStop()
        return super.setDeviceView(layoutId)
    }

    /**
     * Inflates the fullscreen layout into this view. The help click reads lastDeviceExamState when
     * tapped, so it reports the type current at that moment, or UNKNOWN when there is no state.
     */
    private fun init() {
        inflate(context, R.layout.tyto_device_exam_fullscreen_view, this)
        val btnHelp = findViewById<HelpButton>(R.id.btnHelp)
        btnHelp.onClick {
            val type = lastDeviceExamState?.checkupType ?: CheckupType.UNKNOWN
            instructionsCallback?.onHelpPressed(type)
        }
    }

    /**
     * True only for offline exams in one of the three waiting states. Online exams never get the
     * be-quiet screen.
     */
    private fun isBeQuiet(checkupState: CheckupState): Boolean =
        !isOnlineExam() &&
            (
                checkupState === CheckupState.READY ||
                    checkupState === CheckupState.PREPARE ||
                    checkupState === CheckupState.ROOM_QUIET
            )

    /**
     * The attachment player is stopped before its view is removed, and `view` is nulled so
     * lifecycle calls no longer reach it. gone() hides the whole overlay.
     */
    private fun hide() {
        if (this.view is VideoAttachmentFullscreenView) {
            (this.view as VideoAttachmentFullscreenView).onStop()
        }
        this.container().removeAllViews()
        this.view = null
        gone()
    }

    /**
     * Unlike showEarSelection, this and the other show helpers below do not call hide(). Their
     * callers clear the overlay first, except examEar.
     */
    private fun showTemperatureCalibration() {
        val view: View = buildTemperatureCalibrationView()
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    /**
     * Clears the overlay itself before building the choose-ear view.
     */
    private fun showEarSelection() {
        hide()
        val view: View = buildChooseEarView()
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    /**
     * Builds the be-quiet view, enables help and shows it. The same screen serves the waiting
     * states and, through showAvoidSpeaking, the tutorial.
     */
    private fun showBeQuiet() {
        val view: View = buildBeQuietView()
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    /**
     * The tutorial state deliberately reuses the be-quiet screen.
     */
    private fun showAvoidSpeaking() {
        showBeQuiet()
    }

    /**
     * Shown for the offline right-hand calibration state of the stethoscope exams.
     */
    private fun showIdentifyRightHand() {
        val view: View = buildIdentifyRightHandView()
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    /**
     * Called from examEar without a hide() beforehand.
     */
    private fun showCleanOtoscope() {
        val view: View = buildCleanOtoscopeView()
        setHelpButtonState(true)
        visible()
        this.view = view
    }

    /**
     * Each lifecycle call runs the base class first, then reaches the video attachment only while
     * it is the current `view`.
     */
    override fun onPause() {
        super.onPause()
        (this.view as? VideoAttachmentFullscreenView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        (this.view as? VideoAttachmentFullscreenView)?.onResume()
    }

    override fun onStart() {
        super.onStart()
        (this.view as? VideoAttachmentFullscreenView)?.onStart()
    }

    override fun onStop() {
        super.onStop()
        (this.view as? VideoAttachmentFullscreenView)?.onStop()
    }

    /**
     * False whenever no gallery is current.
     */
    fun isInTagEditingMode(): Boolean = imageGalleryView?.isInTagEditing == true

    fun quitTagEditingMode() {
        imageGalleryView?.hideEditTagView()
    }

    fun untag() {
        imageGalleryView?.updateTag("")
    }

    /**
     * Removes the item from the visible gallery, usually after deleteCallback has handled a
     * delete. It has no effect when no gallery is current.
     */
    fun removeImageGalleryItem(model: ImageGalleryCellModel) {
        imageGalleryView?.removeItemFromList(model)
    }

    /**
     * View.isShown is true only when the gallery and all its ancestors are visible, so a hidden
     * overlay gives false.
     */
    fun isReviewingImages(): Boolean = imageGalleryView?.isShown == true

    /**
     * True when a non-null, non-empty recommendation list is stored, which is also when
     * deviceCharging shows the grid.
     */
    fun showTitleOnCharging(): Boolean = recommendedExamsList.isNullOrEmpty().not()
}
