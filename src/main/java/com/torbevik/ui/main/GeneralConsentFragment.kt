/*
 * Shows a consent screen with an agreement checkbox, a hidden consent detail panel holding a web
 * view, an optional general consent web page and an optional visit-location section. Arguments
 * packed by newInstance are read back in initConsentUI to choose what the detail web view loads.
 * onViewCreated builds the static UI once, and onStart rebuilds the location section each time the
 * fragment starts, so a location changed while it was stopped is shown. The isAgreeCheckboxChecked
 * flag and the presenter's last location are combined by validateInputs, which is the only code
 * that enables the confirm button.
 */
package com.torbevik.ui.main

import android.net.Uri
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.DaggerNucleusSupportFragment
import com.torbevik.ui.base.Layout
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.dialog.NativeStringBuilder
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.helper.wrapSpannable

import java.net.URISyntaxException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

import nucleus.factory.RequiresPresenter

/**
 * The presenter supplies the patient, the location, the feature flags and navigation; the fragment
 * only renders them and forwards taps.
 */
@RequiresPresenter(GeneralConsentPresenter::class)
@Layout(R.layout.fragment_general_consent)
class GeneralConsentFragment : DaggerNucleusSupportFragment<GeneralConsentPresenter, FragmentComponent>(),
    GeneralConsentPresenter.View {

    /**
     * Starts false and is flipped only by the checkbox tap handler, so the confirm button stays
     * disabled until the user taps the checkbox at least once.
     */
    private var isAgreeCheckboxChecked: Boolean = false

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param message Consent message.
         * @param messageWebViewContent Consent Message Web View Content.
         * @param messageParams parameters to be used inside the [message].
         * @return A new instance of fragment GeneralConsentFragment.
         */
        fun newInstance(message: String?, messageWebViewContent: String?, messageParams: String?): GeneralConsentFragment {
            // The three keys must match those read in initConsentUI; a null message is stored as
            // null, which makes initConsentUI fall through to the HTML content branch.
            val fragment = GeneralConsentFragment()
            val bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("msg_web_view_content", messageWebViewContent)
            bundle.putString("message_params", messageParams)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        // Runs after super so requireView() returns the inflated layout in every helper below.
        initUI()
    }

    override fun onStart() {
        super.onStart()
        // Location UI is built here rather than in onViewCreated so it is refreshed whenever the
        // fragment becomes started again.
        reloadLocation()
    }

    private fun initUI() {
        // LinkMovementMethod is needed for the clickable span from wrapSpannable to receive taps;
        // the transparent highlight hides the pressed-link colour.
        requireView().findViewById<TextView>(R.id.tv_agree_description).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tv_agree_description).highlightColor = Color.TRANSPARENT
        requireView().findViewById<TextView>(R.id.tv_agree_description).text = wrapSpannable(getString(R.string.GENERAL_CONSENT_CONSENT_SHARE_DATA),
            getString(R.string.GENERAL_CONSENT_CONSENT_READ_MORE), {
            // The lambda passed to wrapSpannable reveals the consent detail panel, which
            // onBackPressed hides again.
            requireView().findViewById<ConstraintLayout>(R.id.cl_consent).visible()
        })

        // Each tap flips the flag, redraws the checkbox to match it, then re-evaluates the confirm
        // button.
        requireView().findViewById<ImageView>(R.id.iv_agree_check).onClick {
            isAgreeCheckboxChecked = !isAgreeCheckboxChecked
            check(isAgreeCheckboxChecked)
            validateInputs()
        }

        // A null patient gives an empty name in the formatted description instead of failing.
        val patientName = presenter.getPatient().let { if (it != null) it.fullName else "" }
        requireView().findViewById<TextView>(R.id.tv_description).text = getString(R.string.GENERAL_CONSENT_PAGE_DESCRIPTION, patientName)

        initConsentUI()

        initGeneralConsentWebViewUI()

        // Whether this button can be pressed is decided only by validateInputs.
        requireView().findViewById<Button>(R.id.btn_confirm).onClick { presenter.next() }
    }



    private fun initConsentUI() {

        // Clearing first keeps a repeated call from stacking a second inflated copy; inflate with
        // a root attaches the layout and returns cl_consent itself.
        requireView().findViewById<ConstraintLayout>(R.id.cl_consent).removeAllViews()

        val webViewLayout = LayoutInflater.from(context).inflate(R.layout.view_agree_share_info, requireView().findViewById(R.id.cl_consent))
        val webView = webViewLayout.findViewById<WebView>(R.id.webView_consent)

        val webSettings = webView.settings
        // JavaScript must be on for the javascript: URL in onPageFinished to run.
        webSettings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After each load the page's body height is passed to AndroidBridge.resize so the
                // panel can size itself to the content.
                view?.loadUrl("javascript:AndroidBridge.resize(document.body.scrollHeight)")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {

                // The string-based overload is the path on older API levels. Here any non-http(s)
                // URL is handed to ACTION_VIEW only when an activity resolves it.
                if (url != null && url.isNotEmpty()) {
                    // Matches the whole string, so a URL such as "doc.pdf?x=1" is not treated as a
                    // PDF and continues to the scheme check.
                    if (url.endsWith(".pdf")) {
                        openPdf(url)
                        return true
                    }

                    // Launch other intents for specific URLs
                    if (url.startsWith("http://").not() && url.startsWith("https://").not()) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        if (intent.resolveActivity(webView.context.packageManager) != null) {
                            webView.context.startActivity(intent)
                        }
                        // True is returned even when no activity resolves, so the WebView never
                        // tries to load a non-http(s) URL itself.
                        return true
                    }
                }

                // Empty URLs and http(s) links fall through to the default handling, which loads
                // them in the WebView.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // This overload only exists from API 21, and the check keeps the body to those
                // levels.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    val url = request?.url

                    // A null request makes the string "null", which fails both the PDF and the
                    // http(s) checks.
                    if (url.toString().endsWith(".pdf")) {
                        openPdf(url.toString())
                        return true
                    }

                    // Launch other intents for specific URLs
                    if (url?.scheme != "http" && url?.scheme != "https") {
                        try {
                            val intent = Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null

                            if (intent.resolveActivity(webView.context.packageManager) != null) {
                                webView.context.startActivity(intent)
                            }
                            return true
                        } catch (e: URISyntaxException) {
                            // A malformed URI is only logged, then control falls to the default
                            // handling below.
                            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, e.message)
                            //not an intent uri
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Instead of loading the PDF in the WebView, builds an app URL from the template with
            // mime_type and external_uri parameters and hands it to the application dispatcher.
            fun openPdf(uri: String) {
                TorbeVikApplication.instance.dispatcher.dispatchUrl(ActivityUrlBuilder("tyto://external_uri/{external_uri}") {
                    parameter("mime_type", "application/pdf")
                    parameter("external_uri", uri)
                }.prepare())
            }

        }

        // The message argument is a resource number: NativeStringBuilder fills it with
        // message_params, and the result is Base64-decoded as UTF-8 and loaded as a URL.
        arguments?.run {
            if (containsKey("message") && get("message") != null) {
                get("message")?.toString()?.let { message ->
                    val msg = NativeStringBuilder.getStringWith(
                        webView.context,
                        message.toInt(),
                        arguments?.get("message_params")
                            ?.toString()
                    )

                    if (msg != null) {
                        webView.loadUrl(String(Base64.decode(msg, Base64.DEFAULT), StandardCharsets.UTF_8))
                    }
                }
                // Because run is inline, this returns from initConsentUI, so a non-null message
                // always skips the HTML branch, even when msg is null.
                return
            }
        }

        (arguments?.get("msg_web_view_content")?.toString() ?: "").let {
            // Content is URL-decoded HTML; in right-to-left layouts it is wrapped in a body with
            // dir="rtl" before loading with a null base URL.
            if (it.isNotEmpty()) {
                val html = URLDecoder.decode(it, "UTF-8")
                webView.loadDataWithBaseURL(null, if (webView.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) "<body dir=\"rtl\">$html</body>" else html, "text/html", "UTF-8", null)
            }
        }
    }

    /**
     * Checked uses the selected background tinted with the branding colour, falling back to
     * colorPrimary when getColor returns null; unchecked clears the image and the tint so the
     * plain unselected background shows.
     */
    private fun check(checked: Boolean) {
        val branding = BrandingHelper.getInstance()
        if (checked) {
            requireView().findViewById<ImageView>(R.id.iv_agree_check)
                .setImageResource(R.drawable.ic_check_18dp)
            branding.applyBranding(requireView().findViewById<ImageView>(R.id.iv_agree_check))
            requireView().findViewById<ImageView>(R.id.iv_agree_check)
                .setBackgroundResource(R.drawable.ic_check_box_selected_background)

            branding.setBackgroundTint(
                requireView().findViewById(R.id.iv_agree_check),
                branding.getColor("colorBranding") ?: requireView().findViewById<ImageView>(R.id.iv_agree_check).resources.getColor(R.color.colorPrimary)
            )
        } else {
            requireView().findViewById<ImageView>(R.id.iv_agree_check).setImageBitmap(null)
            requireView().findViewById<ImageView>(R.id.iv_agree_check)
                .setBackgroundResource(R.drawable.ic_check_box_not_selected_background)
            requireView().findViewById<ImageView>(R.id.iv_agree_check).backgroundTintList = null
        }
    }

    private fun initLocationUI() {
        // When the feature is off the section is hidden and validateInputs treats location as
        // valid.
        if (!presenter.enableVisitGeoLocation()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_visit_geolocation).gone()
        } else {
            requireView().findViewById<TextView>(R.id.tv_current_location_edit).onClick { changeLocation() }
            requireView().findViewById<ImageView>(R.id.iv_current_location_edit).onClick { changeLocation() }

            requireView().findViewById<ConstraintLayout>(R.id.cl_visit_geolocation).visible()

            val lastLocation = presenter.getLastLocation()

            // A location counts as set only when both countryCode and countryName are non-empty;
            // otherwise the "none" text and the edit text link are shown instead of the name and
            // the edit icon.
            if (lastLocation == null || lastLocation.countryCode.isEmpty() || lastLocation.countryName.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_current_location_name).gone()
                requireView().findViewById<TextView>(R.id.tv_current_location).gone()
                requireView().findViewById<TextView>(R.id.tv_current_location_none).visible()
                requireView().findViewById<TextView>(R.id.tv_current_location_edit).visible()
                requireView().findViewById<ImageView>(R.id.iv_current_location_edit).gone()
                validateInputs()
            } else {
                requireView().findViewById<TextView>(R.id.tv_current_location_name).visible()
                requireView().findViewById<TextView>(R.id.tv_current_location).visible()
                requireView().findViewById<TextView>(R.id.tv_current_location_none).gone()
                requireView().findViewById<TextView>(R.id.tv_current_location_edit).gone()
                requireView().findViewById<ImageView>(R.id.iv_current_location_edit).visible()

                // Example: a countryCode of "US" shows the state, while any other code such as
                // "NO" shows countryName.
                requireView().findViewById<TextView>(R.id.tv_current_location_name).text =
                    if (lastLocation.countryCode == "US")
                        lastLocation.state
                    else
                        lastLocation.countryName
                // Both branches re-validate, so the confirm button follows the current location.
                validateInputs()
            }
        }
    }

    private fun changeLocation() {
        presenter.changeLocation()
    }

    private fun reloadLocation() {
        initLocationUI()
    }

    /**
     * Rebuilds the rule from the presenter's current state rather than from view visibility, so it
     * stays correct whichever caller runs it.
     */
    private fun validateInputs() {
        val lastLocation = presenter.getLastLocation()
        // Example: feature off gives true; feature on with countryCode "US" and an empty
        // countryName gives false.
        val isLocationValid: Boolean =
                !presenter.enableVisitGeoLocation() || lastLocation != null && lastLocation.countryCode.isNotEmpty() && lastLocation.countryName.isNotEmpty()

        // Both conditions must hold; a checked box with a missing location still leaves the button
        // disabled.
        val isValid = isAgreeCheckboxChecked && isLocationValid

        requireView().findViewById<Button>(R.id.btn_confirm).isEnabled = isValid
    }

    private fun initGeneralConsentWebViewUI() {
        val generalConsentWebUrl = presenter.generalConsentWebUrl()
        // Both a non-empty URL and the presenter flag are required; either one missing hides the
        // container.
        if (generalConsentWebUrl.isNotEmpty() && presenter.enableGeneralConsentWebView()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_generalConsent).visible()

            requireView().findViewById<ConstraintLayout>(R.id.cl_generalConsent).removeAllViews()

            val webViewLayout = LayoutInflater.from(context).inflate(R.layout.view_general_consent_webview, requireView().findViewById(R.id.cl_generalConsent))
            val webView = webViewLayout.findViewById<WebView>(R.id.webView_generalConsent)

            val webSettings = webView.settings
            webSettings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewLayout.findViewById<WebView>(R.id.webView_generalConsent).webViewClient = WebViewClient()
            webViewLayout.findViewById<WebView>(R.id.webView_generalConsent).loadUrl(generalConsentWebUrl)
            // Consume all touches so the page can't be interacted with
            webViewLayout.findViewById<WebView>(R.id.webView_generalConsent).setOnTouchListener { _, _ -> true }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_generalConsent).gone()
        }
    }

    /**
     * Always returns true: a visible consent panel is hidden first, and only a press with the
     * panel hidden goes to presenter.back().
     */
    fun onBackPressed(): Boolean {
        if (requireView().findViewById<ConstraintLayout>(R.id.cl_consent).isVisible) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_consent).gone()
            return true
        } else {
            presenter.back()
            return true
        }
    }
}
