/*
 * Advances the billing web view's navigation to next; route parameters are not read.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object BillingWebViewControllerNextRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.billingWebViewController.navigation().next()
}
