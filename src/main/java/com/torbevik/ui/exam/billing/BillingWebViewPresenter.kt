/*
 * Supplies the billing web view with its URL and with the script to run on loaded pages, both
 * fetched from the controller each time a view attaches. It also forwards URL decisions from the
 * fragment's WebViewClient to the controller.
 */
package com.torbevik.ui.exam.billing

import com.torbevik.generated.BillingWebViewController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class BillingWebViewPresenter : NavigationPresenter<BillingWebViewPresenter.View>() {

    @Inject
    lateinit var controller: BillingWebViewController

    /**
     * Stays empty until onTakeView runs. The fragment skips script injection while it is empty.
     */
    var billingScript = ""
        private set


    override fun navigationController() : NavigationController {
        return controller.navigation()
    }

    override fun onTakeView(view: BillingWebViewPresenter.View) {
        super.onTakeView(view)

        // Set before setWebViewUrl, so the script is ready when the first page finishes loading.
        billingScript = controller.getBillingWebViewScript()
        val url = controller.getUrl()
        view.setWebViewUrl(url)
    }

    fun handleUrl(url: String) : Boolean {
        return controller.handleUrl(url)
    }

    interface View {
        fun setWebViewUrl(url: String)
    }
}
