/*
 * Discards the current step through the choose-state controller's navigation. Parameters are
 * unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object RegistrationFlowChooseStateAbortRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.chooseStateController.navigation().discard()
}
