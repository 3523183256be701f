/*
 * Shows one term: its name as the title and its content in a WebView. The content is loaded from
 * the term's URL when there is one, and otherwise rendered from its inline HTML. When the view is
 * created, the action bar title is cleared and the WebView settings are applied.
 * TermsDetailedPresenter calls display through the View interface.
 */
package com.torbevik.amwell.ui.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.amwell.ui.terms.model.Term
import com.torbevik.di.AmWellComponent
import nucleus.factory.RequiresPresenter

@RequiresPresenter(TermsDetailedPresenter::class)
class TermsDetailedFragment : BasePlatformFragment<TermsDetailedPresenter, AmWellComponent>(),
    TermsDetailedPresenter.View {

    companion object {
        fun newInstance(): TermsDetailedFragment {
            return TermsDetailedFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_terms_detailed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        init()
    }

    override fun presenterComponent(): AmWellComponent {
        // The presenter's dependencies come from the application-wide component.
        return TorbeVikApplication.appComponent.amWell()
    }

    /**
     * The URL takes precedence over the HTML; if both are null, the WebView keeps whatever it
     * showed before.
     */
    override fun display(term: Term) {
        requireView().findViewById<TextView>(R.id.tvTitle).text = term.name
        val url = term.url
        val html = term.data

        val webView = requireView().findViewById<WebView>(R.id.termsWebView)

        if (url != null) {
            webView.loadUrl(url)
        } else if (html != null) {
            // With a null base URL, the HTML is loaded without a base, so relative links in it
            // have no base address.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }

    }

    /**
     * JavaScript is enabled, file access through file URLs is turned off, and zoom is disabled;
     * this runs from onViewCreated, so the view must already exist.
     */
    private fun init() {
        val privacyAndTermWebView = requireView().findViewById<WebView>(R.id.termsWebView)
        privacyAndTermWebView.settings.javaScriptEnabled = true
        privacyAndTermWebView.settings.allowFileAccess = false
        privacyAndTermWebView.settings.allowFileAccessFromFileURLs = false
        privacyAndTermWebView.settings.allowUniversalAccessFromFileURLs = false
        privacyAndTermWebView.settings.setSupportZoom(false)
    }
}
