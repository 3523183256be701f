/*
 * Shows a branded ProgressDialog as soon as showProgress is called and dismisses it on
 * hideProgress. The dialog is created lazily on the first show and then reused. Message changes
 * are stored so they apply to a dialog created later, and they are pushed to an existing dialog at
 * once.
 */
package com.torbevik.ui.base.progress

import android.app.ProgressDialog
import android.content.Context
import android.widget.ProgressBar
import com.torbevik.R
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.branding.BrandingHelper

class SimpleProgressView(val context: Context, private val cancelable: Boolean = false) : ProgressView {
    private var progress: ProgressDialog? = null
    /**
     * Defaults to the loading string resource until a setter replaces it.
     */
    private var message: String = context.getString(R.string.loading)

    override fun setMessage(messageId: Int) {
        this.message = context.getString(messageId)
        progress?.setMessage(message)
    }

    override fun setMessage(message: String) {
        this.message = message
        progress?.setMessage(message)
    }

    override fun showProgress() {
        // Cancelable is applied only when the dialog is first built, so the constructor value
        // holds for the dialog's whole life.
        if (progress == null) {
            progress = ProgressDialog(context, R.style.ProgressDialogStyle)
            progress?.setCancelable(cancelable)
            progress?.setMessage(message)
        }

        // On each show, the dialog's progress bar gets the branding tag, and branding is applied
        // once that view exists.
        progress?.setOnShowListener {
            val progressBar = progress?.findViewById<ProgressBar>(android.R.id.progress)
            progressBar?.run {
                tag = "branding.ProgressBar_tint.colorBranding_brandingEnd"
                BrandingHelper.getInstance().applyBranding(this)
            }
        }

        progress?.show()
    }

    override fun hideProgress() {
        progress?.dismiss()
    }
}
