/*
 * Route handler that ignores its parameters and calls next() on the NavigationController of the
 * Api's requestPermissionsController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object FlowNavigationRequestPermissionsControllerNextRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.requestPermissionsController.navigation().next()
        
  }
}
