/*
 * Alert dialog whose body is a JavaScript-enabled WebView of fixed height in place of a text
 * message. On show, it either loads a URL taken by Base64-decoding the localized string named by
 * message, or loads inline HTML from msg_web_view_content. Its WebViewClient sends PDF links to
 * the app-wide dispatcher and leaves http and https links to the WebView. It hands other schemes
 * to an external activity if one resolves.
 */
package com.torbevik.ui.base.dialog.tytodialog

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Intent
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.dialog.NativeStringBuilder
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.RingtoneHelper
import java.net.URISyntaxException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class TytoWebViewDialog(context: Context, item: TytoDialogItem, dispatcher: IActionDispatcher, ringtoneHelper: RingtoneHelper)
        : TytoBaseAlertDialog(context, item, dispatcher, ringtoneHelper) {

    private var webView: WebView
    /**
     * Half of the display height in pixels, so a 1920 px screen gives 960, and onMeasure applies
     * it as an exact height whatever the parent offers.
     */
    private var minHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.5f).toInt()

    init {
        // Forces the web view to a fixed height of half the screen
        webView =
            object : WebView(context) {
                override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

                    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                            minHeight,
                            View.MeasureSpec.EXACTLY))
                }
            }
        val webSettings = webView.settings
        // The javascript: resize call made in onPageFinished only runs with JavaScript enabled.
        webSettings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // try to figure out height
                view?.loadUrl("javascript:AndroidBridge.resize(document.body.scrollHeight)")
            }

            // In this string callback, PDF links go to openPdf, web links load in place, and other
            // schemes open in a matching app if one resolves. Returning true for those keeps the
            // WebView from loading them itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url:String?): Boolean {
                if (url.isNullOrEmpty()) {
                    return super.shouldOverrideUrlLoading(view, url)
                } else {
                    if (url.endsWith(".pdf")) {
                        openPdf(url.toString())
                        return true
                    }
                    if (url.startsWith("http://") || url.startsWith("https://"))
                        return super.shouldOverrideUrlLoading(view, url)
                    val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    if (i.resolveActivity(context.packageManager) != null) {
                        context.startActivity(i)
                    }
                    return true
                }
            }

            // In this request callback, the checks run only on Lollipop or later, and non-web
            // schemes are parsed as intent URIs. A malformed URI is logged and falls through to
            // the default handling.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val uri = request?.url
                    if (uri.toString().endsWith(".pdf")) {
                        openPdf(uri.toString())
                        return true
                    }
                    if (uri?.scheme != "http" && (uri?.scheme ?: null) != "https") {
                        try {
                            val intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Adding the browsable category and clearing component and selector
                            // means the parsed intent is matched by intent filters rather than
                            // sent to a component named in the URI.
                            intent.component = null
                            intent.selector = null
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            }
                            return true
                        } catch (e: URISyntaxException) {
                            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, e.message)
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)

            }

            // Sends the PDF through the application-wide dispatcher, not this dialog's own one, as
            // a tyto external_uri URL with application/pdf as mime_type.
            fun openPdf(uri: String) {
                TorbeVikApplication.getInstance().dispatcher.dispatchUrl(
                        ActivityUrlBuilder("tyto://external_uri/{external_uri}") {
                            parameter("mime_type", "application/pdf")
                            parameter("external_uri", uri)
                        }.prepare()
                )
            }

        }

        setView(webView)

        // Content is chosen on each show from the item's current keys, after speakText.
        setOnShowListener {
            speakText()
            val keys = item.extractedKeys
            // A non-empty message key takes precedence: its numeric string id plus message_params
            // resolves to Base64 text, which is decoded as UTF-8 and loaded as a URL. A null
            // result loads nothing.
            if (keys["message"]?.isNotEmpty() == true) {
                keys["message"]?.let {

                    var msg = NativeStringBuilder.getStringWith(context, it.toInt(), keys["message_params"])
                    if (msg != null) {
                        msg = Base64.decode(msg, Base64.DEFAULT).toString(StandardCharsets.UTF_8)
                        webView.loadUrl(msg)
                    }
                }
            } else  {
                // Otherwise msg_web_view_content is URL-decoded into HTML, and an empty or missing
                // value leaves the WebView blank.
                val webContent = keys["msg_web_view_content"]

                if (!webContent.isNullOrEmpty()) {
                    val encodedContent = URLDecoder.decode(webContent,"UTF-8")

                    val isLayoutRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
                    val bodyStartTag = "<body dir=\"rtl\">"
                    val bodyEndTag = "</body>"

                    // In right-to-left layouts the HTML is wrapped in a dir=rtl body so its text
                    // direction follows the app.
                    val revisedContent = if (isLayoutRtl) bodyStartTag+encodedContent+bodyEndTag else encodedContent

                    // Base64 encoding hands the HTML to loadData unchanged, whereas the plain form
                    // would need characters such as # and % escaped.
                    webView.loadData(Base64.encodeToString(revisedContent.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64")
                }
            }
        }
    }

    /**
     * A URL-decoded msg_web_title replaces the base title when present and non-empty.
     */
    override fun setTitle() {
        val keys = item.extractedKeys
        val title = keys["msg_web_title"]

        if (!title.isNullOrEmpty()) {
            setTitle(URLDecoder.decode(title,"UTF-8"))
        } else {
            super.setTitle()
        }
    }

    override fun setMessage() {
        // do nothing - we are using webview instead.
    }
}
