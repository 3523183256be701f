/*
 * Hosts the billing page in a WebView. When the presenter takes the view it calls setWebViewUrl,
 * which records the page's origin and loads it. The WebViewClient shows a loading overlay while
 * pages load, runs the presenter's billing script after each page finishes, and asks the presenter
 * whether each link may load. The WebChromeClient grants page permission requests only to the
 * recorded origin. The abort menu item asks for confirmation before it calls presenter.discard.
 */
package com.torbevik.ui.exam.billing

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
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

@RequiresPresenter(BillingWebViewPresenter::class)
class BillingWebViewFragment  : NavigationFragment<BillingWebViewPresenter, FragmentComponent>(), BillingWebViewPresenter.View {

    private var billingUri: Uri? = null

    private fun isBillingOrigin(origin: Uri?): Boolean {
        val billing = billingUri ?: return false
        origin ?: return false
        return billing.scheme != null && billing.host != null &&
                billing.scheme.equals(origin.scheme, ignoreCase = true) &&
                billing.host.equals(origin.host, ignoreCase = true) &&
                billing.port == origin.port
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_billing_web_view, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.registration_abort_menu, menu)
        menu.applyBranding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so onCreateOptionsMenu is invoked and the abort item appears.
        setHasOptionsMenu(true)

        (context as? AppCompatActivity)?.supportActionBar?.title = this.getString(R.string.BILLING_WEB_VIEW_VISIT_PAYMENT)
        (context as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Script must be enabled here, or the javascript: URL used to run the billing script would
        // do nothing.
        requireView().findViewById<WebView>(R.id.billingWebView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.billingWebView).settings.allowFileAccess = true

        requireView().findViewById<WebView>(R.id.billingWebView).settings.setSupportZoom(false)

        requireView().findViewById<WebView>(R.id.billingWebView).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                requireView().findViewById<ConstraintLayout>(R.id.loadingOverlay).gone()


                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleLogin, "BillingWebViewFragment billingWebView onPageFinished-$url")

                // run the billing script on the loaded page, if there is one
                if (presenter.billingScript.isNotEmpty() && view != null) {
                    // Loading a javascript: URL runs the script in the current page. This happens
                    // after every finished page, including redirects, and is skipped while the
                    // script is empty.
                    view.loadUrl("javascript:" + presenter.billingScript)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                requireView().findViewById<ConstraintLayout>(R.id.loadingOverlay).visible()

                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleLogin, "BillingWebViewFragment billingWebView onPageStarted-$url")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                url?.let {
                    // Returning true cancels the navigation. So when presenter.handleUrl returns
                    // true the WebView loads the URL itself, and when it returns false the load is
                    // dropped.
                    return !presenter.handleUrl(it)
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        requireView().findViewById<WebView>(R.id.billingWebView).webChromeClient = object : WebChromeClient() {

            // grant the billing page the permissions it requests
            override fun onPermissionRequest(request: PermissionRequest) {
                // PermissionRequest exists only from API 21. On older devices the request is
                // neither granted nor denied.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (isBillingOrigin(request.origin))
                        // Grants every resource the page asked for, but only when the request
                        // comes from the recorded billing origin.
                        request.grant(request.resources)
                    else
                        request.deny()
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // With no activity there is nothing to build the dialog on, so the base class handles the
        // item.
        activity ?: return super.onOptionsItemSelected(item)

        when (item.itemId) {
            R.id.menu_abort -> {

                AlertDialog.Builder(activity!!)
                        .setTitle(R.string.KEY_ARE_YOU_SURE_TITLE)
                        .setMessage(R.string.BILLING_WEB_VIEW_EXIT_BILLING_MESSAGE)
                        .setPositiveButton(R.string.REGISTRATION_WEB_VIEW_DISCARD_CONSENT_DIALOG_YES) { dialog, _ ->
                            dialog?.dismiss()
                            // Only the confirming button leaves billing. The negative button just
                            // closes the dialog.
                            presenter.discard()
                        }
                        .setNegativeButton(R.string.FEEDBACK_NO) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        .create()
                        .show()
            }
            else -> {
                System.out.print("RegistrationWebViewTosFragment onOptionsItemSelected id not found")
            }
        }

        // Reached for every item, including abort, so the result is always whatever the base class
        // returns.
        return super.onOptionsItemSelected(item)
    }

    override fun setWebViewUrl(url: String) {
        // The URI is stored before loading so that permission requests from the first page are
        // already checked against it.
        billingUri = Uri.parse(url)
        requireView().findViewById<WebView>(R.id.billingWebView).loadUrl(url)
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    override fun onBackpressed(): Boolean {
        return true // handle onBackPressed event locally
    }

    override fun onPause() {
        super.onPause()
        // Passing the fragment's pause and resume on to the WebView keeps the page's work in step
        // with the fragment's lifecycle.
        requireView().findViewById<WebView>(R.id.billingWebView).onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WebView>(R.id.billingWebView).onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<WebView>(R.id.billingWebView).destroy()
    }
}
