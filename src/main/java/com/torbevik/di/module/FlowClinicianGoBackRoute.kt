/*
 * Route handler that ignores its parameters and steps back through the chooseProviderController's
 * NavigationController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object FlowClinicianGoBackRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.chooseProviderController.navigation().back()
        
  }
}
