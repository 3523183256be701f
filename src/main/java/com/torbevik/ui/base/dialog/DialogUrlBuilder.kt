/*
 * Builds a dialog URL by appending query parameters to a base URL, one setter call per parameter,
 * each returning the builder so calls chain. The lambda given to the primary constructor runs
 * during init against the new builder, and prepare returns the text built up so far. Setters only
 * append, so nothing is ever removed or replaced, and setting a key twice leaves both copies.
 * Free-text values are URL-encoded as UTF-8, while title, message, speakText and parameter values
 * go in as given.
 */
package com.torbevik.ui.base.dialog

import androidx.annotation.StringRes
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.RingtoneType
import com.torbevik.generated.VibroType
import com.torbevik.localization.LocalizationHelper
import java.net.URLEncoder

@Suppress("UNUSED")
class DialogUrlBuilder(baseUrl: String, body: DialogUrlBuilder.() -> Unit) {
    private val internalBuilder = StringBuilder(baseUrl)
    /**
     * Index of the base URL's last character; addParameterDivider compares against it to tell
     * whether any parameter has been appended yet. For an empty base URL it is -1, which still
     * matches the empty builder.
     */
    private val lastIndexOfBaseUrl = baseUrl.length - 1

    init {
        // Runs the caller's setters; Kotlin runs the property initializers above first, in
        // declaration order, so internalBuilder already exists here.
        body()
    }

    /**
     * Builder with no initial parameters; add them afterwards by chaining setters.
     */
    constructor(baseUrl: String) : this(baseUrl, {})

    fun title(title: String): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append("title", "=", title)
        return this
    }

    fun title(@StringRes resourceId: Int): DialogUrlBuilder {
        // Writes the number looked up for the resource, not its text, as the title value.
        return title(LocalizationHelper.getNativeIdByResourceId(resourceId).toString())
    }

    fun title(@StringRes resId: Int, vararg args: Any): DialogUrlBuilder {
        // Resolves and formats the string through the application context, then stores it as an
        // encoded full_text_title; the !! throws if no context is available.
        return fullTextTitle(TorbeVikApplication.instance.contextProvider.getContext()!!.getString(resId, *args))
    }

    fun localizedMessage(message: String): DialogUrlBuilder {
        addParameterDivider()

        // Writes the same full_text_msg key as fullTextMessage, encoded the same way.
        internalBuilder.append("full_text_msg", "=", URLEncoder.encode(message, "UTF-8"))
        return this
    }

    fun message(message: String): DialogUrlBuilder {
        addParameterDivider()

        // Unlike fullTextMessage, the value is appended without URL encoding.
        internalBuilder.append("message", "=", message)
        return this
    }

    fun message(@StringRes resId: Int, vararg args: Any): DialogUrlBuilder {
        return fullTextMessage(TorbeVikApplication.instance.contextProvider.getContext()!!.getString(resId, *args))
    }

    fun playSound(): DialogUrlBuilder {
        addParameterDivider()

        // Fixed to the notification sound; playRingtone writes the same play_sound key with a
        // chosen type.
        internalBuilder.append("play_sound", "=", RingtoneType.NOTIFICATION_SOUND)
        return this
    }

    fun playRingtone(type: RingtoneType): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append("play_sound", "=", type)
        return this
    }

    fun useVibro(type: VibroType): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append("use_vibro", "=", type)
        return this
    }

    fun parameter(key: String, value: Any?): DialogUrlBuilder {
        // A null value adds nothing, not even a divider, so optional values can be passed straight
        // through.
        if (value == null) {
            return this
        }

        addParameterDivider()

        internalBuilder.append(key, "=", value.toString())

        return this
    }

    fun asCancelable(): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append("is_cancelable", "=", true)
        return this
    }

    fun speakText(text: String): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append("text_to_speech_text", "=", text)
        return this
    }

    fun positiveButton(@StringRes resourceId: Int, urlBody: (() -> String)? = null): DialogUrlBuilder {
        return positiveButton(LocalizationHelper.getNativeIdByResourceId(resourceId).toString(), urlBody)
    }

    fun positiveButton(positiveText: String, urlBody: (() -> String)? = null): DialogUrlBuilder {
        addParameterDivider()

        // The & between text and URL is appended here directly, since addParameterDivider runs
        // once per call. Example: on base "b" with no parameters yet, positiveButton("7") { "x/y"
        // } gives "b?positive_button_text=7&positive_button_url=x%2Fy".
        internalBuilder.append("positive_button_text", "=", positiveText).append("&")

        // With no lambda the URL parameter is still written, with an empty value.
        val body = urlBody?.invoke() ?: ""
        internalBuilder.append("positive_button_url", "=", URLEncoder.encode(body, "UTF-8"))

        return this
    }

    fun positiveButtonRawText(positiveRawText: String, urlBody: (() -> String)? = null): DialogUrlBuilder {
        addParameterDivider()

        // Unlike positiveButton, the text is URL-encoded and written under positive_btn_raw_text.
        internalBuilder.append("positive_btn_raw_text", "=", URLEncoder.encode(positiveRawText, "UTF-8")).append("&")

        val body = urlBody?.invoke() ?: ""
        internalBuilder.append("positive_button_url", "=", URLEncoder.encode(body, "UTF-8"))

        return this
    }
    fun negativeButton(negativeText: String, urlBody: (() -> String)? = null): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append("negative_button_text", "=", negativeText).append("&")

        val body = urlBody?.invoke() ?: ""
        internalBuilder.append("negative_button_url", "=", URLEncoder.encode(body, "UTF-8"))

        return this
    }

    fun neutralButton(neutralText: String, urlBody: (() -> String)? = null): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append("neutral_button_text", "=", neutralText).append("&")

        val body = urlBody?.invoke() ?: ""
        internalBuilder.append("neutral_button_url", "=", URLEncoder.encode(body, "UTF-8"))

        return this
    }

    fun messageWebViewContent(content: String): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append("msg_web_view_content", "=", URLEncoder.encode(content, "UTF-8"))

        return this
    }

    fun fullTextMessage(msg: String): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append(
            "full_text_msg",
            "=",
            URLEncoder.encode(msg, "UTF-8")
        )

        return this
    }

    fun fullTextTitle(title: String): DialogUrlBuilder {
        addParameterDivider()

        internalBuilder.append(
            "full_text_title",
            "=",
            URLEncoder.encode(title, "UTF-8")
        )

        return this
    }

    fun prepare(): String {
        // Returns the text built so far; the builder stays usable, and later setters keep
        // appending to it.
        return internalBuilder.toString()
    }

    private fun addParameterDivider() {
        internalBuilder.append(if (internalBuilder.length - 1 == lastIndexOfBaseUrl) "?" else "&")
    }
}
