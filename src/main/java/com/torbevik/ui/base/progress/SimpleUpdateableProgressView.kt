/*
 * Shows a horizontal ProgressDialog scaled from 0 to 100 whose bar can be updated while it is
 * shown. The last progress value is kept in currentProgress. That way, a value set before the
 * dialog exists, or between shows, is restored right after show. isShowing reports false until a
 * dialog has been created.
 */
package com.torbevik.ui.base.progress

import android.app.ProgressDialog
import android.content.Context
import android.widget.ProgressBar
import com.torbevik.R
import com.torbevik.ui.base.UpdateableProgressView
import com.torbevik.ui.base.branding.BrandingHelper

class SimpleUpdateableProgressView(val context: Context, private val cancelable: Boolean = false): UpdateableProgressView {

	private var progress: ProgressDialog? = null
	private var message: String = context.getString(R.string.loading)
	/**
	 * Holds the last value passed to setProgress, starting at 0.
	 */
	private var currentProgress: Int = 0

	override fun setMessage(messageId: Int) {
		this.message = context.getString(messageId)
		progress?.setMessage(message)
	}

	override fun setMessage(message: String) {
		this.message = message
		progress?.setMessage(message)
	}

	override fun showProgress() {
		if (progress == null) {
			progress = ProgressDialog(context, R.style.ProgressDialogStyle)
			progress?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
			progress?.setCancelable(cancelable)
			progress?.setMessage(message)
			// Values from setProgress are read against this maximum, so a value of 50 shows a
			// half-filled bar.
			progress?.max = 100
		}

		progress?.setOnShowListener {
			val progressBar = progress?.findViewById<ProgressBar>(android.R.id.progress)
			progressBar?.run {
				tag = "branding.ProgressBar_tint.colorBranding_brandingEnd"
				BrandingHelper.getInstance().applyBranding(this)
			}
		}

		progress?.show()
		// This is reapplied after show so that a value stored while no dialog existed still
		// reaches the bar.
		progress?.progress = currentProgress
	}

	override fun hideProgress() {
		progress?.dismiss()
	}

	override fun setProgress(progress: Int) {
		currentProgress = progress
		this.progress?.progress = currentProgress
	}

	/**
	 * Returns false when no dialog has been created yet.
	 */
	override val isShowing: Boolean
		get() = progress?.isShowing ?: false
}
