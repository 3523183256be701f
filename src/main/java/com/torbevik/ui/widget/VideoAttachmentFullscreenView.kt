/*
 * Full-screen player for one video attachment, with a delete button. init inflates the layout,
 * sets the player's loading height to half the screen height in dp, and wires the delete icon to a
 * confirmation dialog. Confirming passes the stored attachment to callback. The host supplies the
 * attachment through setAttachment and forwards its lifecycle calls here.
 */
package com.torbevik.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.torbevik.R
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.ui.device.InstructionsCallback
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.pxToDp
import com.torbevik.ui.helper.visible
import kotlinx.android.synthetic.main.view_video_attachment_fullscreen.view.*

class VideoAttachmentFullscreenView : ConstraintLayout {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    // Holds the open confirmation so that onStop and the buttons can dismiss it.
    private var deleteDialog: androidx.appcompat.app.AlertDialog? = null
    var callback: InstructionsCallback? = null

    // Set only by setAttachment; if it is still null when delete is confirmed, no callback is
    // made.
    private var attachment: AttachmentUploadStateEntry? = null

    private fun init() {
        inflate(context, R.layout.view_video_attachment_fullscreen, this)

        val displayMetrics = DisplayMetrics()
        (context as? Activity)?.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        exoPlayerView.heightWhileLoadingDp = context.pxToDp(displayMetrics.heightPixels.div(2))

        ivDelete.visible()
        ivDelete.onClick {
            showDeleteDialog()
        }
    }

    private fun showDeleteDialog() {
        deleteDialog = AlertDialog.Builder(context)
            .setMessage(R.string.EXAM_DELETE_ARE_YOU_SURE)
            .setPositiveButton(R.string.KEY_DELETE) { _, _ ->
                attachment?.let { callback?.onDeleteAttachment(it) }
                // The callback runs first, and the dialog is closed afterwards.
                dismissDeleteDialog()
            }
            .setNegativeButton(R.string.KEY_CANCEL) { _, _ ->
                dismissDeleteDialog()
            }
            .create()

        deleteDialog?.show()
    }

    private fun dismissDeleteDialog() {
        deleteDialog?.dismiss()
        // Clearing the reference turns later dismiss calls into no-ops.
        deleteDialog = null
    }

    /**
     * Lifecycle events of the host are forwarded to the embedded player.
     * */
    fun onStart() {
        exoPlayerView.onStart()
    }

    fun onResume() {
        exoPlayerView.onResume()
    }

    fun onPause() {
        exoPlayerView.onPause()
    }

    fun onStop() {
        // Closes any open confirmation before the player stops.
        dismissDeleteDialog()
        exoPlayerView.onStop()
    }

    fun setAttachment(attachment: AttachmentUploadStateEntry) {
        this.attachment = attachment
        // The URL goes to the player; the entry itself is kept for the delete callback.
        exoPlayerView.setUrl(attachment.url)
    }

    fun getUrl() = exoPlayerView.getUrl()
}
