/*
 * Reports an image failure to the billing pre-payment controller. Parameters are unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object WelcomeExclusiveStateImageFailRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.billingPrePaymentController.onImageFail()
}
