/*
 * Asks the billing web view controller to exit to main, ignoring parameters.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object BillingWebViewControllerExitToMainRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.billingWebViewController.exitToMain()
}
