// Stand-in for the native core's BillingWebViewController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.BillingWebViewController
import com.torbevik.generated.NavigationController

class BillingWebViewControllerStub(private val api: EmptyApi) : BillingWebViewController() {
    override fun navigation(): NavigationController = api.navigation
    override fun getUrl(): String = ""
    override fun getBillingWebViewScript(): String = ""
    override fun exitToMain() {}
    /**
     * Answers false for any url, null included; the argument is never read.
     */
    override fun handleUrl(url: String?): Boolean = false
}
