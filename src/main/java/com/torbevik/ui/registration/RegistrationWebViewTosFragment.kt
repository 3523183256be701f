/*
 * Shows a terms-of-service page in a WebView, where the user either reaches an accepting URL or
 * aborts registration from the menu. The presenter pushes the start URL through setWebViewUrl,
 * which also records the page origin. Every later navigation is first offered to
 * presenter.handleUrl, which decides whether the WebView may load it. Phone, messaging and mail
 * links and new-window requests go out as VIEW intents instead of loading in place. Media
 * permission requests are granted only to the recorded origin, and the back key walks page history
 * and is always consumed.
 */
package com.torbevik.ui.registration

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.visible

import nucleus.factory.RequiresPresenter

@RequiresPresenter(RegistrationWebViewTosPresenter::class)
class RegistrationWebViewTosFragment : NavigationFragment<RegistrationWebViewTosPresenter, FragmentComponent>(),
                                       RegistrationWebViewTosPresenter.View {

    /**
     * Source of scheme, host and port for isPageOrigin; it stays null until setWebViewUrl runs, so
     * any permission request before then is denied.
     */
    private var pageOrigin: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.torbevik.R.layout.fragment_web_view_tos, container, false)
    }

    /*  R E G I S T R A T I O N   C O M M O N  */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.registration_abort_menu, menu)

        menu.applyBranding()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // requireActivity below would throw without an attached activity, so detached calls go
        // straight to the base class.
        if (activity == null) return super.onOptionsItemSelected(item)


        when (item.itemId) {
            R.id.menu_abort -> {
                requireActivity()
                        .let { context ->

                            AlertDialog.Builder(context)
                                    .setTitle(R.string.KEY_ARE_YOU_SURE_TITLE)
                                    .setMessage(R.string.REGISTRATION_WEB_VIEW_DISCARD_CONSENT_DIALOG_MESSAGE)
                                    .setPositiveButton(R.string.REGISTRATION_WEB_VIEW_DISCARD_CONSENT_DIALOG_YES) { di, _ ->
                                        di?.dismiss()

                                        // Reached only after the user confirms in the dialog;
                                        // cancelling just closes it.
                                        presenter.discard()
                                    }
                                    .setNegativeButton(R.string.KEY_CANCEL) { di, _ ->
                                        di?.dismiss()
                                    }
                                    .create()
                                    .show()
                        }
            }
            else -> {
                print("RegistrationWebViewTosFragment onOptionsItemSelected id not found")
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /*  R E G I S T R A T I O N   C O M M O N   E N D   */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //hide back button - from parent
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        requireView().findViewById<WebView>(R.id.tosWebView).settings.javaScriptEnabled = true;
        requireView().findViewById<WebView>(R.id.tosWebView).settings.allowFileAccess = true;
        requireView().findViewById<WebView>(R.id.tosWebView).settings.allowUniversalAccessFromFileURLs = true;
        requireView().findViewById<WebView>(R.id.tosWebView).settings.setSupportZoom(false);
        // Needed for onCreateWindow below to be called when a link asks for a new window.
        requireView().findViewById<WebView>(R.id.tosWebView).settings.setSupportMultipleWindows(true);

        requireView().findViewById<WebView>(R.id.tosWebView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                requireView().findViewById<ConstraintLayout>(R.id.loadingOverlay).gone()

                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleLogin, "RegistrationWebViewTosFragment tosWebView onPageFinished-$url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                requireView().findViewById<ConstraintLayout>(R.id.loadingOverlay).visible()

                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleLogin, "RegistrationWebViewTosFragment tosWebView onPageStarted-$url")
            }

            // Returning true stops the WebView loading the URL. presenter.handleUrl runs before
            // the scheme check, so a URL fully matching the condition regex, and every URL after
            // it, is blocked whatever its scheme.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    if (!presenter.handleUrl(url)) {
                        return true
                    }

                    // These schemes cannot load in a WebView, so they go to an external app; if no
                    // app handles the intent, the exception is caught, nothing opens, and the
                    // navigation is still consumed.
                    if(    it.startsWith("tel:") || it.startsWith("sms:") || it.startsWith("smsto:")
                            || it.startsWith("mailto:") || it.startsWith("mms:") || it.startsWith("mmsto:")) {

                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                        }

                        return true
                    }
                }

                // Other URLs, and a null URL, fall back to the default so the WebView loads them
                // itself.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        requireView().findViewById<WebView>(R.id.tosWebView).webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // PermissionRequest origin, grant and deny need API 21, so older devices neither
                // grant nor deny.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (isPageOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }
            }

            // No child WebView is opened; the link under the touch (hitTestResult.extra) goes to a
            // VIEW intent, and a missing link becomes an empty URI. Returning false tells the
            // WebView no window was created, so resultMsg is never sent.
            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
                val result = view?.hitTestResult
                val href: String? = result?.extra
                val context: Context? = view?.context
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(href ?: ""))

                context?.let {
                    try {
                        it.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                return false
            }
        }
    }

    /**
     * Steps back in page history when possible; returning true in every case means back never
     * leaves this screen, so the abort menu is the way out.
     */
    override fun onBackpressed(): Boolean {
        if (requireView().findViewById<WebView>(R.id.tosWebView).canGoBack()) {
            requireView().findViewById<WebView>(R.id.tosWebView).goBack()
        }

        return true
    }

    override fun setWebViewUrl(url: String) {
        // Recorded before loading so permission requests from the first page already find an
        // origin.
        pageOrigin = Uri.parse(url)
        requireView().findViewById<WebView>(R.id.tosWebView).loadUrl(url)
    }

    private fun isPageOrigin(origin: Uri?): Boolean {
        val page = pageOrigin ?: return false
        return origin != null &&
                origin.scheme.equals(page.scheme, ignoreCase = true) &&
                origin.host.equals(page.host, ignoreCase = true) &&
                origin.port == page.port
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the WebView's own processing together with the fragment; onResume below restarts
        // it.
        requireView().findViewById<WebView>(R.id.tosWebView).onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.tosWebView).onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<WebView>(R.id.tosWebView).destroy()
    }
}
