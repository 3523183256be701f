/*
 * Handles a finished recording by measuring the video's duration. A video longer than one second
 * has its path stored in the controller and the flow moves on. A shorter one is deleted, and a
 * localized error dialog is sent through the action dispatcher. An alert dialog builder is created
 * from the activity context each time a view is attached.
 */
package com.torbevik.ui.exam

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.torbevik.R
import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NavigationController
import com.torbevik.generated.RecordVideoController
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.FileUtil
import javax.inject.Inject

open class VideoRecorderPresenter : NavigationPresenter<VideoRecorderPresenter.View>() {

    @Inject
    lateinit var controller: RecordVideoController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var contextProvider: ContextProvider

    /**
     * Stays null until onTakeView finds an activity context.
     */
    var dialogBuilder: AlertDialog.Builder? = null

    override fun navigationController(): NavigationController = controller.navigation()

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        contextProvider.getActivityContext()?.let {
            dialogBuilder = AlertDialog.Builder(it)
        }
    }

    fun onVideoRecorded(videoPath: String) {
        // Without a view or a view context, nothing happens, and the file is neither stored nor
        // deleted.
        view?.getContext()?.let {
            // Recordings of one second or less are rejected
            if (FileUtil.getVideoDuration(it, videoPath) > 1000) {
                onVideoValid(videoPath)
            } else {
                onVideoInvalid(videoPath)
            }
        }
    }

    fun onVideoValid(videoPath: String) {
        // The path is saved on the controller first, and then next() advances the navigation flow.
        controller.setVideoPath(videoPath)
        next()
    }

    fun onVideoInvalid(videoPath: String) {
        // The short recording is removed before the error is shown, so only a video that passed
        // the duration check has its path stored.
        FileUtil.deleteFile(videoPath)
        // Builds the dialog as a URL with an empty callback. Its title and button text are
        // resolved through LocalizationHelper from string resource ids.
        val dialog = DialogUrlBuilder("tyto://general/status") {
        }.title(LocalizationHelper.getNativeIdByResourceId(R.string.error_video_too_short).toString())
            .positiveButton(LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
            .asCancelable()
            .prepare()

        // The dialog is handed to the dispatcher rather than shown by this presenter.
        dispatcher.dispatchUrl(dialog)
    }

    interface View {
        /**
         * Can return null, and onVideoRecorded skips all work in that case.
         */
        fun getContext(): Context?
    }

    fun getGeneralImpressionInstructions(): ArrayList<GeneralImpressionInstruction> =
        controller.generalImpressionInstructions
}
