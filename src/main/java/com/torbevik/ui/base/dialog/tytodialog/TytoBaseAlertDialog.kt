/*
 * Base class for dialogs driven by a TytoDialogItem's extractedKeys map. render() reads the map to
 * set cancel behaviour, the title, the message, the three buttons and a back-key action. It runs
 * before and after the platform show() and again on update(). Buttons and the back key dismiss the
 * dialog, then dispatch a URL-decoded action URL through the IActionDispatcher. Any other
 * dismissal dispatches dismiss_dialog_url instead, and the actionExecutedByUser flag decides which
 * case applies. Dismissal also stops playback started through the RingtoneHelper, and subclasses
 * can override each render step.
 */
package com.torbevik.ui.base.dialog.tytodialog

import android.content.Context
import android.content.DialogInterface
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.RingtoneType
import com.torbevik.generated.VibroType
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.dialog.NativeStringBuilder
import com.torbevik.ui.base.dialog.negativeButton
import com.torbevik.ui.base.dialog.neutralButton
import com.torbevik.ui.base.dialog.nullClickListener
import com.torbevik.ui.base.dialog.positiveButton
import com.torbevik.ui.helper.appInForeground
import com.torbevik.ui.helper.getStringByNativeId
import com.torbevik.ui.helper.getTextToSpeechHelper
import com.torbevik.ui.helper.gone
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.RingtoneHelper
import java.net.URLDecoder

abstract class TytoBaseAlertDialog(
        context: Context,
        protected var item: TytoDialogItem,
        private val dispatcher: IActionDispatcher,
        private val ringtoneHelper: RingtoneHelper
) : AlertDialog(context), TytoDialog {

    /**
     * Holds the caller's dismiss listener separately, so the setOnDismissListener override can't
     * replace the listener installed in init.
     */
    private var internalListener: DialogInterface.OnDismissListener? = null
    /**
     * True once a button or the back key has triggered the dismissal. It suppresses the
     * dismiss_dialog_url dispatch and is reset on each show().
     */
    private var actionExecutedByUser = false

    init {
        // Registers all three buttons with placeholder text and a listener before the dialog is
        // created. render later sets the real text and click handling, or hides each button.
        super.setButton(DialogInterface.BUTTON_POSITIVE, "positive", nullClickListener())
        super.setButton(DialogInterface.BUTTON_NEGATIVE, "negative", nullClickListener())
        super.setButton(DialogInterface.BUTTON_NEUTRAL, "neutral", nullClickListener())
        super.setOnDismissListener { di ->
            internalListener?.onDismiss(di)

            // The caller's listener runs first on every dismissal. The URL follows only when no
            // button or back key caused the dismissal, for example on a plain dismiss() call or a
            // cancel.
            if (actionExecutedByUser) {
                return@setOnDismissListener
            }

            val url = this.item.extractedKeys["dismiss_dialog_url"]
            if (url != null) {
                val decodedUrl = URLDecoder.decode(url, "UTF-8")
                dispatcher.dispatchUrl(decodedUrl)
            }
        }
    }

    override fun item(): TytoDialogItem = item

    /**
     * Priority and identity both delegate to the items, so PriorityUniqueList comparisons between
     * dialogs follow their item data.
     */
    override fun comparePriority(other: TytoDialog) = item.comparePriority(other.item())

    override fun isSame(other: TytoDialog) = item.isSame(other.item())

    override fun show() {
        // Reset so that a dialog shown again after a user action still dispatches
        // dismiss_dialog_url on its next plain dismissal.
        actionExecutedByUser = false
        // The first render sets content before the dialog is created. The second runs once the
        // platform has built its views. Every Button access is null-safe, so a pass where a button
        // view is null just skips it.
        render()
        super.show()
        render()
        // Fonts and button colours are applied only here, after the views exist; update() doesn't
        // reapply them.
        applyStyles()
    }

    override fun dismiss() {
        super.dismiss()
        // Stops playback started through the RingtoneHelper, for example by speakText.
        ringtoneHelper.stopAll()
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        // Stores the listener instead of replacing the platform one, so the logic in init still
        // runs and calls this listener first.
        internalListener = listener
    }

    override fun update(item: TytoDialogItem) {
        // Re-renders in place with the new item; each render with a title builds a fresh custom
        // title view.
        this.item = item
        render()
    }

    protected open fun render() {
        // Order matters: setDeviceBackButtonUrl must come after setCancellable because it can turn
        // cancel back on.
        setCancellable()
        setTitle()
        setMessage()
        setPositiveButton()
        setNegativeButton()
        setNeutralButton()
        setDeviceBackButtonUrl()
    }

    protected open fun setCancellable() {
        // A missing key gives false. toBoolean accepts only "true" in any case, so "TRUE" makes
        // the dialog cancelable but "yes" or "1" does not.
        setCancelable(item.extractedKeys["is_cancelable"]?.toBoolean() ?: false)
    }

    protected open fun setTitle() {
        val extractedKey = item.extractedKeys

        // A URL-decoded full_text_title takes precedence. Otherwise the numeric "title" id is
        // resolved with title_params, and toInt throws on a non-numeric id.
        var title: String? = extractedKey["full_text_title"] ?: ""
        title = URLDecoder.decode(title, "UTF-8")
        if (title.isNullOrEmpty()) {
            title = extractedKey["title"]?.let { id -> NativeStringBuilder.getStringWith(context, id.toInt(), extractedKey["title_params"]) }
        }

        // When neither source gives text, no custom title is set and any earlier one stays.
        if (title.isNullOrEmpty()) return

        val titleView = TextView(context)
        titleView.text = title

        val paddingPx = context.resources.getDimensionPixelSize(R.dimen.spacing_normal)
        titleView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.font_large).toFloat())

        titleView.setTypeface(ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_regular))

        titleView.setBackgroundColor(context.resources.getColor(R.color.colorPrimary))
        titleView.setTextColor(context.resources.getColor(R.color.colorWhite))
        titleView.tag = "branding.TextView_backgroundColor.colorBranding_textColor.colorBackground_brandingEnd"

        setCustomTitle(titleView)
        BrandingHelper.getInstance().applyBranding(titleView)
    }

    protected open fun setMessage() {
        val extractedKey = item.extractedKeys

        val messageTextId = extractedKey["message"]

        // The id-based message is set first and then replaced by a URL-decoded full_text_msg when
        // that key exists, so the full text wins. With neither key, the message is set to null.
        val messageText = messageTextId?.let { id -> NativeStringBuilder.getStringWith(context, id.toInt(), extractedKey["message_params"]) }
        setMessage(messageText)

        extractedKey["full_text_msg"]?.let {
            setMessage(URLDecoder.decode(extractedKey["full_text_msg"] ?: "", "UTF-8"))
        }
    }

    protected open fun setPositiveButton() {
        val extractedKey = item.extractedKeys
        // Raw text, URL-decoded, takes precedence over the numeric positive_button_text id. Empty
        // or missing raw text falls back to the id, and a missing id hides the button.
        val buttonPosText = URLDecoder.decode(extractedKey["positive_btn_raw_text"] ?: "", "UTF-8")
        if (!buttonPosText.isNullOrEmpty()) {
            setButton(positiveButton(), buttonPosText, extractedKey["positive_button_url"])
        } else {
            setButton(positiveButton(), extractedKey["positive_button_text"]?.toInt(), extractedKey["positive_button_url"])
        }
    }

    protected open fun setNegativeButton() {
        val extractedKey = item.extractedKeys
        setButton(negativeButton(), extractedKey["negative_button_text"]?.toInt(), extractedKey["negative_button_url"])
    }

    protected open fun setDeviceBackButtonUrl() {
        val extractedKey = item.extractedKeys

        // Only a non-empty device_back_btn_url installs the key handler.
        if (!extractedKey.containsKey("device_back_btn_url") || extractedKey["device_back_btn_url"].isNullOrEmpty()) return

        val isCancelable = extractedKey["is_cancelable"]
        // For items not marked cancelable, cancel is enabled, but touches outside still can't
        // close the dialog.
        if (isCancelable == null || !isCancelable.toBoolean()) {
            setCancelable(true)
            setCanceledOnTouchOutside(false)
        }
        val actionUrl = extractedKey["device_back_btn_url"]
        setOnKeyListener { _, keyCode, _ ->
            val result = if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The flag is set before dismiss() so the dismiss listener skips
                // dismiss_dialog_url. The back URL is dispatched after dismissing.
                actionExecutedByUser = true
                dismiss()
                actionUrl?.let {
                    val decodedUrl = URLDecoder.decode(actionUrl, "UTF-8")
                    dispatcher.dispatchUrl(decodedUrl)
                }
                true
            } else true

            result
        }
    }

    protected open fun setNeutralButton() {
        val extractedKey = item.extractedKeys
        setButton(neutralButton(), extractedKey["neutral_button_text"]?.toInt(), extractedKey["neutral_button_url"])
    }

    protected open fun setButton(button: Button?, textId: Int?, actionUrl: String?) {
        // A null id hides the button. Otherwise the id is resolved to text and handled like raw
        // text.
        if (textId != null) {
            setButton(button, context.getStringByNativeId(textId), actionUrl)
        } else {
            button?.gone()
        }
    }

    // Shows the button with the given raw text; a click dismisses the dialog and dispatches the decoded action URL
    protected open fun setButton(button: Button?, text: String?, actionUrl: String?) {

        if (text != null) {
            button?.text = text
            button?.visibility = View.VISIBLE
            button?.contentDescription = button?.text
            button?.setOnClickListener {
                // Set before dismiss() so the dismiss listener treats this as a user action and
                // skips dismiss_dialog_url.
                actionExecutedByUser = true
                dismiss()

                if (actionUrl != null) {
                    val decodedUrl = URLDecoder.decode(actionUrl, "UTF-8")
                    dispatcher.dispatchUrl(decodedUrl)
                }
            }
        } else {
            button?.gone()
        }
    }

    protected fun speakText() {
        // Nothing plays or speaks while the app is not in the foreground.
        if (!context.appInForeground()) return

        val extractedKey = item.extractedKeys
        val textKey = extractedKey["text_to_speech_text"]

        // The spoken text uses title_params as its parameters, not message_params.
        val text = textKey?.let { id -> NativeStringBuilder.getStringWith(context, id.toInt(), extractedKey["title_params"]) }

        // Without speech text, the sound keys are used as enum ordinals. For example, play_sound
        // "1" with use_vibro missing plays the RingtoneType at ordinal 1 with VibroType.NONE. An
        // out-of-range ordinal falls back to NOTIFICATION_SOUND or NONE, and without play_sound
        // nothing plays.
        if (text.isNullOrEmpty()) {
            val playTone = extractedKey["play_sound"]?.toInt()
            val vibrate = extractedKey["use_vibro"]?.toInt()

            if (playTone != null) {
                val vibroType = VibroType.values().firstOrNull { it.ordinal == vibrate } ?: VibroType.NONE

                val ringtoneType = RingtoneType.values().firstOrNull { it.ordinal == playTone }
                        ?: RingtoneType.NOTIFICATION_SOUND

                ringtoneHelper.playRingtone(vibroType, ringtoneType)
            }
        } else {
            // Nothing is spoken when the context returns no text-to-speech helper.
            context.getTextToSpeechHelper()?.speakText(text)
        }
    }

    private fun applyStyles() {
        findViewById<TextView?>(android.R.id.message)?.typeface = ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_regular)
        findViewById<TextView?>(R.id.alertTitle)?.typeface = ResourcesCompat.getFont(TorbeVikApplication.getInstance(), R.font.wigrum_regular)

        // Buttons use BrandingHelper's colorBranding when it has one, and colorPrimary otherwise.
        val color = BrandingHelper.getInstance().getColor("colorBranding") ?: context.resources.getColor(R.color.colorPrimary)
        negativeButton()?.setTextColor(color)
        neutralButton()?.setTextColor(color)
        positiveButton()?.setTextColor(color)
    }

}
