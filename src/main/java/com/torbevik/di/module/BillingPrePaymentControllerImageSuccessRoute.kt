/*
 * Signals image success to the billing pre-payment controller; route parameters are ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object BillingPrePaymentControllerImageSuccessRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.billingPrePaymentController.onImageSuccess()
}
