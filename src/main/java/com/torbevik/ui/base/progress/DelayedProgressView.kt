/*
 * Shows a progress dialog only after a delay, so short loads never flash a dialog. showProgress
 * schedules a runnable on a Handler bound to the constructing thread's looper. hideProgress
 * cancels that runnable and dismisses any dialog already shown. The message is kept in a field so
 * that it applies when the dialog is created later.
 */
package com.torbevik.ui.base.progress

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.widget.ProgressBar
import com.torbevik.R
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.branding.BrandingHelper

class DelayedProgressView(val context: Context, val delay: Long = DELAY, private val cancelable: Boolean = false): ProgressView {

	companion object {
		/**
		 * Default wait of 400 milliseconds before the dialog appears.
		 */
		private const val DELAY = 400L
	}

	private var progress: ProgressDialog? = null
	private var message: String = context.getString(R.string.loading)
	private val handler = Handler()
	private val runnable = object : Runnable {
		override fun run() {
            // The dialog is built once, on the first run, and reused for later shows. Cancelable
            // and the stored message are applied only at this point.
            if (progress == null) {
                progress = ProgressDialog(context, R.style.ProgressDialogStyle)
                progress?.setCancelable(cancelable)
                progress?.setMessage(message)
            }

            // Once the dialog is on screen, this listener tags its progress bar and applies
            // branding to it.
            progress?.setOnShowListener {
                val progressBar = progress?.findViewById<ProgressBar>(android.R.id.progress)
                progressBar?.run {
                    tag = "branding.ProgressBar_tint.colorBranding_brandingEnd"
                    BrandingHelper.getInstance().applyBranding(this)
                }
            }

            progress?.show()
        }
	}

	override fun setMessage(messageId: Int) {
		this.message = context.getString(messageId)
		progress?.setMessage(message)
	}

	override fun setMessage(message: String) {
		this.message = message
		progress?.setMessage(message)
	}

	override fun showProgress() {
		//show progress only when loading takes longer than [delay]
		handler.postDelayed(runnable, delay)
	}

	override fun hideProgress() {
		// Removing the pending runnable first means that a hide arriving within the delay keeps
		// the dialog from ever appearing.
		handler.removeCallbacks(runnable)
		progress?.dismiss()
	}
}
