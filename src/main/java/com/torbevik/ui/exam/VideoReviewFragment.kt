/*
 * Shows the review screen for a recorded video: a full-screen-kind thumbnail, an optional list of
 * instructions, and buttons to replay, redo or continue. The presenter is bound through the
 * RequiresPresenter annotation and pushes the video path back through setupPreviewImage. Clicks
 * are passed on to the presenter, except Redo, which goes through the fragment's back handling.
 * The instruction rows are read from the presenter once, when the view is created.
 */
package com.torbevik.ui.exam

import android.media.ThumbnailUtils
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import nucleus.factory.RequiresPresenter

@RequiresPresenter(VideoReviewPresenter::class)
class VideoReviewFragment :
    NavigationFragment<VideoReviewPresenter, FragmentComponent>(),
    VideoReviewPresenter.View {

    companion object {
        fun newInstance() = VideoReviewFragment()
    }

    override fun isSecureView() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_video_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Tapping anywhere on the preview area opens playback through the presenter rather than
        // playing inline.
        requireView().findViewById<ConstraintLayout>(R.id.videoPreviewLayout).onClick { presenter.showVideo() }
        // Redo uses the same back path as a back press instead of its own presenter call.
        requireView().findViewById<Button>(R.id.btnRedo).onClick { onBackpressed() }
        requireView().findViewById<Button>(R.id.btnNext).onClick { presenter.next() }
        setupInstructionsUI()
    }

    /**
     * Hides both the title and the container when there are no instructions; otherwise it adds one
     * icon-and-text row to the container for each instruction, in list order.
     */
    private fun setupInstructionsUI() {
        val instructions = presenter.generalImpressionInstructions
        val titleView: TextView = requireView().findViewById(R.id.tv_instructions_title)
        val instructionsLayout: LinearLayout = requireView().findViewById(R.id.ll_instructions)

        if (instructions.isEmpty()) {
            titleView.gone()
            instructionsLayout.gone()
        } else {
            titleView.visible()
            // The rows are appended to the container, which this method does not clear, so calling
            // it twice on the same view would repeat them.
            instructionsLayout.let { container ->
                container.visible()
                val brandingHelper = BrandingHelper.getInstance()
                instructions.forEach { instruction ->
                    val inflatedRow = layoutInflater.inflate(
                        R.layout.view_item_simple_branded_icon_text,
                        null
                    )
                    inflatedRow.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(
                        inflatedRow.resources.getDrawable(GeneralImpressionUtils.instructionIconRes(instruction.icon), null)
                    )
                    inflatedRow.findViewById<TextView>(R.id.tv_text).text = instruction.instruction
                    // Branding is applied to the icon view after its drawable has been set.
                    brandingHelper.applyBranding(inflatedRow.findViewById<ImageView>(R.id.iv_icon))
                    container.addView(inflatedRow)
                }
                // Runs once after every row is added, so the scroll view check sees the full
                // content.
                brandingHelper.checkScrollViews(requireView().findViewById<ScrollView>(R.id.sv_content))
            }
        }
    }

    /**
     * createVideoThumbnail returns null when the path is null or cannot be decoded, and in that
     * case setImageBitmap leaves the view without an image.
     */
    override fun setupPreviewImage(videoPath: String?) {
        requireView().findViewById<ImageView>(R.id.videoThumb).setImageBitmap(
            ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
        )
    }

    override fun presenterComponent(): FragmentComponent =
        TorbeVikApplication.appComponent.plus().plus()
}
