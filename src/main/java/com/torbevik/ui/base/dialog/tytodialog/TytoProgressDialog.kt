/*
 * Shows a spinner-style progress dialog driven by a TytoDialogItem, where show() and update() both
 * call render() to read cancelability and message text from the item's keys. Priority and sameness
 * checks delegate to the wrapped item.
 */
package com.torbevik.ui.base.dialog.tytodialog

import android.app.ProgressDialog
import android.content.Context
import android.widget.ProgressBar
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.dialog.NativeStringBuilder
import com.torbevik.ui.router.IActionDispatcher
import java.net.URLDecoder

class TytoProgressDialog(context: Context, private var item: TytoDialogItem, private val dispatcher: IActionDispatcher)
                                : ProgressDialog(context), TytoDialog {

    init {
        // On each show, dispatches the URL-decoded action_url if present, then tints the spinner
        // with the branding or primary colour.
        setOnShowListener { di ->
            item.extractedKeys["action_url"]?.let {
                dispatcher.dispatchUrl(URLDecoder.decode(it,"UTF-8"))
            }

            findViewById<ProgressBar>(android.R.id.progress)!!.apply {
                val brandingHelper = BrandingHelper.instance
                brandingHelper.setTint(this, brandingHelper.getBrandingOrPrimaryColor(context))
            }
        }
    }

    override fun show() {
        render()
        super.show()
    }

    override fun update(item: TytoDialogItem) {
        this.item = item
        render()
    }

    override fun item(): TytoDialogItem {
        return item
    }

    override fun comparePriority(other: TytoDialog): Int {
        return item.comparePriority(other.item())
    }

    override fun isSame(other: TytoDialog) : Boolean {
        return item.isSame(other.item())
    }

    private fun render() {
        val keys = item.extractedKeys
        // Settings.
        setCancelable(keys["is_cancelable"]?.toBoolean() ?: false)
        // The title key holds a numeric native string id resolved with title_params, and a missing
        // title clears the message.
        setMessage(keys["title"]?.let { NativeStringBuilder.getStringWith(context, it.toInt(), keys["title_params"]) })
    }
}
