/*
 * Reports progress by blocking the activity's UI on show and unblocking it on hide.
 */
package com.torbevik.ui.base.progress

import android.app.Activity
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.helper.blockUI
import com.torbevik.ui.helper.unblockUI

class BlockUiProgressView(val activity: Activity): ProgressView {

	override fun showProgress() {
		activity.blockUI()
	}

	override fun hideProgress() {
		activity.unblockUI()
	}

	/**
	 * Both message overloads throw IllegalStateException, so callers that need to show text must
	 * use one of the dialog-based views instead.
	 */
	override fun setMessage(messageId: Int) {
		throw IllegalStateException("You cannot set message to this progress view")
	}

	override fun setMessage(message: String) {
		throw IllegalStateException("You cannot set message to this progress view")
	}
}
