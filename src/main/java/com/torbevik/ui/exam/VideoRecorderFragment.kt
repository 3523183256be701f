/*
 * Records a short video through a camera view and passes the saved file path to the presenter,
 * next to an expandable card of recording instructions. Pressing start begins recording to a new
 * file. The record-start listener swaps the controls and starts a 30-second countdown whose finish
 * stops the recording. The stop and error listeners restore the controls and cancel the countdown,
 * and only a stop with a path reaches the presenter. The instructions card grows from button size
 * to a size computed once at setup, with fades timed by delayed posts and a debounce flag that
 * ignores clicks until an animation ends. onResume and onPause keep the screen awake while visible
 * and forward the lifecycle to the camera view.
 */
package com.torbevik.ui.exam

import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.exam.cell.SimpleBrandedIconTextCellCompact
import com.torbevik.ui.exam.cell.SimpleBrandedIconTextModel
import com.torbevik.ui.helper.dimensToPx
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.invisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.postDelay
import com.torbevik.ui.helper.setTimeMinutesSeconds
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.camera.CameraListener
import com.torbevik.ui.widget.camera.CameraView
import com.torbevik.ui.widget.celladapter.CellAdapter
import com.torbevik.utils.FileUtil
import kotlin.math.min
import nucleus.factory.RequiresPresenter

/**
 * Nucleus creates and attaches VideoRecorderPresenter for this fragment, which is why presenter
 * calls below need no setup.
 */
@RequiresPresenter(VideoRecorderPresenter::class)
class VideoRecorderFragment : NavigationFragment<VideoRecorderPresenter, FragmentComponent>(), VideoRecorderPresenter.View {
    companion object {
        /**
         * In seconds; it is multiplied by 1000 wherever used, so both the initial label and the
         * countdown use 30000 ms.
         */
        private const val MAX_VIDEO_TIME = 30

        /**
         * Also used as the delay before the fade-in on open, and as part of the 528 ms total (400
         * + 128) used by close and the debounce.
         */
        private const val ANIMATION_SIZE_DURATION = 400L
        /**
         * On close, the shrink waits this long so the contents fade out before the card starts to
         * shrink.
         */
        private const val ANIMATION_OPACITY_DURATION = 128L
        // every read yields a new timestamped file name
        var DEFAULT_FILENAME = ""
            get() = "torbevik-" + System.currentTimeMillis() + ".mp4"
    }

    /**
     * Set only by setupInstructionsUI when instructions exist. Otherwise the button is hidden, and
     * open and close never read these zero values.
     */
    private var instructionsTargetWidth = 0
    private var instructionsTargetHeight = 0
    /**
     * True during an open or close animation; the instruction buttons ignore clicks while it is
     * set.
     */
    private var debounceClick = false

    /**
     * Window flags captured in onResume, before keep-screen-on is added, so onPause can put back
     * whatever was set before.
     */
    private var initialFlags = 0


    /**
     * Initialized only when instructions exist; with an empty list setupInstructionsUI returns
     * before assigning it.
     */
    private lateinit var instructionsAdapter: CellAdapter

    /**
     * Null until the first recording starts; stopTimer cancels it but keeps the reference.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_recorder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = ""
        }

        // The camera view is initialized only when the fragment is attached to an activity.
        activity?.let {
            view.findViewById<CameraView>(R.id.cameraView).init(it)
        }

        view.findViewById<AppCompatImageView>(R.id.switchCameraBtn).onClick {
            view.findViewById<CameraView>(R.id.cameraView).togglePreview()
        }

        // The start button only requests recording; the control swap and countdown happen in the
        // OnRecordStart listener once the camera reports that recording began.
        view.findViewById<ConstraintLayout>(R.id.btnStart).onClick {
            view.findViewById<CameraView>(R.id.cameraView).startRecording(
                FileUtil.getVideoFilePath(
                    context,
                    DEFAULT_FILENAME
                )
            )
        }
        view.findViewById<ImageView>(R.id.btnStop).onClick {
            view.findViewById<CameraView>(R.id.cameraView).stopRecording()
        }
        // Hides start and switch-camera, shows stop, and fills the label with the full 30000 ms
        // before the first countdown tick replaces it.
        view.findViewById<CameraView>(R.id.cameraView).setOnRecordStartListener(object : CameraListener.OnRecordStart {
            override fun onStart() {
                view.findViewById<ConstraintLayout>(R.id.btnStart).invisible()
                view.findViewById<ImageView>(R.id.btnStop).visible()
                view.findViewById<AppCompatImageView>(R.id.switchCameraBtn).visibility = View.GONE
                view.findViewById<TextView>(R.id.tvRecordTime).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvRecordTime).setTimeMinutesSeconds(MAX_VIDEO_TIME * 1000L)
                startTimer()
            }

        })
        // Restores the idle controls; a null path skips the presenter, but the timer is cancelled
        // either way.
        view.findViewById<CameraView>(R.id.cameraView).setOnRecordStopListener(object : CameraListener.OnRecordStop {
            override fun onStop(filePath: String?) {
                view.findViewById<ConstraintLayout>(R.id.btnStart).visible()
                view.findViewById<ImageView>(R.id.btnStop).invisible()
                view.findViewById<AppCompatImageView>(R.id.switchCameraBtn).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvRecordTime).visibility = View.GONE
                filePath?.let {
                    presenter.onVideoRecorded(it)
                }
                stopTimer()
            }
        })
        // Same control reset as a stop, but no file is passed to the presenter.
        view.findViewById<CameraView>(R.id.cameraView).setOnRecordErrorListener(object : CameraListener.OnRecordError {
            override fun onError() {
                view.findViewById<ConstraintLayout>(R.id.btnStart).visible()
                view.findViewById<ImageView>(R.id.btnStop).invisible()
                view.findViewById<AppCompatImageView>(R.id.switchCameraBtn).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvRecordTime).visibility = View.GONE
                stopTimer()
            }
        })


        // ui instructions
        setupInstructionsUI(view)
    }

    override fun onResume() {
        super.onResume()

        initialFlags = activity?.window?.attributes?.flags ?: 0
        // Keep-screen-on is added only after the current flags are saved, so the saved value
        // reflects the state before this screen.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requireView().findViewById<CameraView>(R.id.cameraView).onResume()
    }

    override fun onPause() {
        super.onPause()

        // Clearing and then re-adding the saved flags means keep-screen-on stays set only if it
        // was already set before onResume.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.window?.addFlags(initialFlags)
        requireView().findViewById<CameraView>(R.id.cameraView).onPause()
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    /**
     * Cancels any earlier countdown first, so only one timer runs. It ticks every 1000 ms to
     * update the label and calls stopRecording when 30000 ms have passed, just like pressing stop.
     */
    private fun startTimer() {
        stopTimer()
        timer = object : CountDownTimer(MAX_VIDEO_TIME * 1000L, 1000L) {
            override fun onFinish() {
                requireView().findViewById<CameraView>(R.id.cameraView).stopRecording()
            }

            override fun onTick(millisUntilFinished: Long) {
                requireView().findViewById<TextView>(R.id.tvRecordTime).setTimeMinutesSeconds(millisUntilFinished)
            }
        }
        timer?.start()
    }

    private fun stopTimer() {
        timer?.cancel()
    }

    /**
     * The card always starts hidden. With no instructions the open button is hidden and the method
     * returns before the adapter and target sizes are set.
     */
    private fun setupInstructionsUI(view: View) { // video general impression instructions
        val instructions = presenter.getGeneralImpressionInstructions()
        view.findViewById<CardView>(R.id.cv_instructions).gone()

        // hide open instructions button if no instructions
        if (instructions.isEmpty()) {
            view.findViewById<ImageView>(R.id.iv_instructions_button).gone()
            return
        }

        // set button click
        view.findViewById<ImageView>(R.id.iv_instructions_button).visible()
        view.findViewById<ImageView>(R.id.iv_instructions_button).onClick {
            if (!debounceClick) openInstructionsView()
        }
        view.findViewById<ImageView>(R.id.iv_instructions_close_button).onClick {
            if (!debounceClick) closeInstructionsView()
        }

        // setup instructions
        val models = ArrayList<SimpleBrandedIconTextModel>()
        for (instruction in instructions) {
            // Each instruction's icon key is mapped to a drawable resource before it is wrapped in
            // a cell model.
            val icon = GeneralImpressionUtils.instructionIconRes(instruction.icon)
            models.add(SimpleBrandedIconTextModel(icon, instruction.instruction))
        }
        instructionsAdapter = CellAdapter().apply {
            registerCell(SimpleBrandedIconTextModel::class.java, SimpleBrandedIconTextCellCompact::class.java)
        }
        view.findViewById<RecyclerView>(R.id.rv_instructions).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.rv_instructions).adapter = instructionsAdapter
        // Branding is applied to the list before items are added.
        BrandingHelper.getInstance().checkRecyclerViews(view.findViewById<RecyclerView>(R.id.rv_instructions))
        instructionsAdapter.addItems(models)

        // get instructions final size
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val maxWidth = dimensToPx(TorbeVikApplication.getInstance(), R.dimen.spacing_normal)
        // The card width is the screen width minus the normal spacing on both sides, e.g. 1080 px
        // minus 2 × 48 px = 984 px.
        instructionsTargetWidth = screenWidth - maxWidth * 2

        val maxHeight = dimensToPx(TorbeVikApplication.getInstance(), R.dimen.video_general_impression_instructions_height)
        // A 64 dp header plus 48 dp per instruction row, capped by the height dimension; for
        // example, three rows give 64 + 144 = 208 dp, converted to px, before the cap.
        val height = TorbeVikApplication.getInstance().dpToPx(64) + TorbeVikApplication.getInstance().dpToPx(48) * models.size
        instructionsTargetHeight = min(maxHeight, height)
    }

    /**
     * Starts the card as a circle (button size, radius half the button) and grows it over 400 ms
     * to the target size and corner radius. The contents stay transparent until the growth ends,
     * then fade in over 128 ms, so everything finishes at 528 ms.
     */
    private fun openInstructionsView() {
        val buttonSize = dimensToPx(TorbeVikApplication.getInstance(), R.dimen.video_general_impression_instructions_button)
        val cornerSize = dimensToPx(TorbeVikApplication.getInstance(), R.dimen.video_general_impression_instructions_corner_radius)

        // initial values
        requireView().findViewById<CardView>(R.id.cv_instructions).layoutParams.width = buttonSize
        requireView().findViewById<CardView>(R.id.cv_instructions).layoutParams.height = buttonSize
        requireView().findViewById<CardView>(R.id.cv_instructions).visible()

        // animate icon: size n corners and impression view: alpha
        animateViewSize(requireView().findViewById<CardView>(R.id.cv_instructions), buttonSize, buttonSize, buttonSize / 2f, instructionsTargetWidth, instructionsTargetHeight, cornerSize.toFloat())
        val views = listOf<View>(
            requireView().findViewById<ImageView>(R.id.iv_instructions_close_button),
            requireView().findViewById<TextView>(R.id.tv_instructions_title),
            requireView().findViewById<RecyclerView>(R.id.rv_instructions)
        )
        // Zero alpha keeps the title, list and close button from showing inside the card while it
        // is still small.
        for (view in views) {
            view.alpha = 0f
        }

        postDelay({
            animateAlpha(views, 0f, 1f)
        }, ANIMATION_SIZE_DURATION)

        setDebounceClick()
    }

    /**
     * Runs the opening sequence in reverse: a 128 ms fade-out, then a 400 ms shrink back to the
     * circle starting at 128 ms, then the card is hidden at 528 ms.
     */
    private fun closeInstructionsView() {
        val buttonSize = dimensToPx(TorbeVikApplication.getInstance(), R.dimen.video_general_impression_instructions_button)
        val cornerSize = dimensToPx(TorbeVikApplication.getInstance(), R.dimen.video_general_impression_instructions_corner_radius)

        // initial values
        val views = listOf<View>(
            requireView().findViewById<ImageView>(R.id.iv_instructions_close_button),
            requireView().findViewById<TextView>(R.id.tv_instructions_title),
            requireView().findViewById<RecyclerView>(R.id.rv_instructions)
        )
        for (view in views) {
            view.alpha = 1f
        }

        // animate icon: size n corners and impression view: alpha
        animateAlpha(views, 1f, 0f)

        postDelay({
            val view = requireView().findViewById<CardView>(R.id.cv_instructions)
            animateViewSize(view, instructionsTargetWidth, instructionsTargetHeight, cornerSize.toFloat(), buttonSize, buttonSize, buttonSize / 2f)
        }, ANIMATION_OPACITY_DURATION)

        setDebounceClick()

        // Hiding waits for both the fade and the shrink to finish; hiding earlier would cut off
        // the shrink.
        postDelay({
            val view = requireView().findViewById<CardView>(R.id.cv_instructions)
            view.gone()
        }, ANIMATION_SIZE_DURATION + ANIMATION_OPACITY_DURATION)
    }

    /**
     * The 528 ms window matches the full length of both open and close, so a second tap cannot
     * start an opposite animation over a running one.
     */
    private fun setDebounceClick() {
        debounceClick = true
        postDelay({
            debounceClick = false
        }, ANIMATION_SIZE_DURATION + ANIMATION_OPACITY_DURATION)
    }

    /**
     * Applies the start size and radius at once, then animates a 0–100 value over 400 ms with an
     * accelerate-decelerate curve. Each frame moves width, height and radius that fraction of the
     * way; e.g. at 50 % the width goes from 48 px to 984 px as 48 + 936 × 0.5 = 516.
     */
    private fun animateViewSize(view: View, initialWidth: Int, initialHeight: Int, initialRadius: Float, targetWidth: Int, targetHeight: Int, targetRadius: Float) {
        view.layoutParams.width = initialWidth
        view.layoutParams.height = initialHeight
        (view as? CardView)?.setRadius(initialRadius)

        val animation = ValueAnimator.ofFloat(0f, 100f)
        animation.duration = ANIMATION_SIZE_DURATION
        animation.interpolator = AccelerateDecelerateInterpolator()

        // animated value runs from 0 to 100 percent of the way to the target
        animation.addUpdateListener { animator ->
            val progress = animator.animatedValue as Float / 100f
            view.layoutParams.width = (initialWidth + (targetWidth - initialWidth) * progress).toInt()
            view.layoutParams.height = (initialHeight + (targetHeight - initialHeight) * progress).toInt()
            (view as? CardView)?.setRadius(initialRadius + (targetRadius - initialRadius) * progress)
            // Layout params are changed in place, so a new layout pass is requested for the new
            // size to show.
            view.requestLayout()
        }
        animation.start()
    }

    /**
     * Sets every view to the start alpha, then moves all of them together to the target alpha over
     * 128 ms.
     */
    private fun animateAlpha(views: List<View>, initialAlpha: Float, targetAlpha: Float) {
        for (view in views) {
            view.alpha = initialAlpha
        }

        val animation = ValueAnimator.ofFloat(initialAlpha, targetAlpha)
        animation.duration = ANIMATION_OPACITY_DURATION
        animation.addUpdateListener { animator ->
            val alpha = animator.animatedValue as Float
            for (view in views) {
                view.alpha = alpha
            }
        }
        animation.start()
    }

    override fun isSecureView(): Boolean {
        return true
    }
}
