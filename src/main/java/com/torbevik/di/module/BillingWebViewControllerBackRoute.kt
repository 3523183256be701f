/*
 * Steps the billing web view's navigation back; route parameters are not read.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object BillingWebViewControllerBackRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.billingWebViewController.navigation().back()
}
