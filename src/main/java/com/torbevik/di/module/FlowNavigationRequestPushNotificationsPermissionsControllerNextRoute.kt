/*
 * Route handler that ignores its parameters and calls next() on the NavigationController of the
 * Api's requestPushNotificationPermissionsController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object FlowNavigationRequestPushNotificationsPermissionsControllerNextRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.requestPushNotificationPermissionsController.navigation().next()
        
  }
}
