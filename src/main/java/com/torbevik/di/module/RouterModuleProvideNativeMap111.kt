package com.torbevik.di.module

import com.torbevik.generated.Api

/**
 * Reports image success to billing pre-payment controller; params are ignored.
 */
internal object RouterModuleProvideNativeMap111: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.billingPrePaymentController.onImageSuccess()
}
