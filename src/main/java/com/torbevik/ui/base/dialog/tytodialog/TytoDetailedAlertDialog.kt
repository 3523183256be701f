/*
 * Alert dialog that starts with its summary message and speaks or plays a sound each time it is
 * shown. When the neutral button has text, clicking it swaps the message for the detailed text and
 * hides the button. From then on, render keeps the detailed message and leaves the neutral button
 * untouched.
 */
package com.torbevik.ui.base.dialog.tytodialog

import android.content.Context
import android.view.View
import com.torbevik.ui.base.dialog.NativeStringBuilder
import com.torbevik.ui.base.dialog.neutralButton
import com.torbevik.ui.helper.getStringByNativeId
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.RingtoneHelper

class TytoDetailedAlertDialog(context: Context, item: TytoDialogItem, dispatcher: IActionDispatcher, ringtoneHelper: RingtoneHelper) : TytoBaseAlertDialog(context, item, dispatcher, ringtoneHelper) {

    /**
     * One-way switch: set by the neutral button and never cleared, not even by update().
     */
    private var isShownDetail = false

    init {
        setOnShowListener {
            speakText()
        }
    }

    override fun setNeutralButton() {
        if (isShownDetail) return
        val extractedKey = item.extractedKeys
        val button = neutralButton()
        val detailText = extractedKey["neutral_button_text"]?.toInt()
        if (detailText != null) {
            button?.text = context.getStringByNativeId(detailText)
            button?.visibility = View.VISIBLE
            button?.setOnClickListener {
                // Unlike the base buttons, this click neither dismisses the dialog nor dispatches
                // a URL.
                isShownDetail = true
                button.visibility = View.GONE
                setMessage()
            }
        } else {
            button?.visibility = View.GONE
        }
    }

    override fun setMessage() {
        val extractedKey = item.extractedKeys

        if (isShownDetail) {
            // Detailed text comes from msg_detailed with msg_detailed_params; the base class's
            // full_text_msg override isn't applied here.
            val detailsTextId = extractedKey["msg_detailed"]
            val messageText = detailsTextId?.let { id -> NativeStringBuilder.getStringWith(context, id.toInt(), extractedKey["msg_detailed_params"]) }

            setMessage(messageText)
        } else {
            val messageTextId = extractedKey["message"]
            val messageText = messageTextId?.let { id -> NativeStringBuilder.getStringWith(context, id.toInt(), extractedKey["message_params"]) }
            setMessage(messageText)
        }
    }
}
