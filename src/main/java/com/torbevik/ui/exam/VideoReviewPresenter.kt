/*
 * Presenter for the video review screen. When a view attaches, it reads the recorded video path
 * from the injected controller, caches it and hands it to the view for the thumbnail. Playback is
 * started by dispatching a player URL that carries that path. Going back deletes the file first,
 * and both navigation and the instruction list are taken from the same controller.
 */
package com.torbevik.ui.exam

import com.torbevik.R
import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ReviewAndUploadVideoController
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.FileUtil
import javax.inject.Inject

class VideoReviewPresenter : NavigationPresenter<VideoReviewPresenter.View>() {

    @Inject
    lateinit var controller: ReviewAndUploadVideoController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    /**
     * Stays null until onTakeView runs, so back and showVideo only use a path after a view has
     * been attached.
     */
    private var videoPath: String? = null
    override fun onTakeView(view: View) {
        super.onTakeView(view)
        videoPath = controller.videoPath
        view.setupPreviewImage(videoPath)
    }

    override fun back() {
        // The recorded video is discarded when going back to redo it
        videoPath?.let { FileUtil.deleteFile(it) }
        super.back()
    }

    override fun navigationController(): NavigationController = controller.navigation()

    fun showVideo() {
        // close_on_finish is sent as false, and the title is null when no view is attached.
        dispatcher.dispatchUrl(ActivityUrlBuilder("tyto://video_player")
                .parameter("video_url", videoPath)
                .parameter("close_on_finish", "false")
                .parameter("title", view?.getString(R.string.GENERAL_IMPRESSION_VIDEO_TITLE))
                .prepare())
    }

    val generalImpressionInstructions: ArrayList<GeneralImpressionInstruction>
        get() = controller.generalImpressionInstructions

    interface View {
        fun setupPreviewImage(videoPath: String?)
        /**
         * Lets the presenter get localized text without holding a Context.
         */
        fun getString(resId: Int): String?
    }

}
