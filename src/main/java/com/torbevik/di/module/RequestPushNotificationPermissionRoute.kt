/*
 * Asks the application singleton for push notification permission, passing the action and fail
 * parameters, each null when absent.
 */
package com.torbevik.di.module

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api

internal object RequestPushNotificationPermissionRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    TorbeVikApplication.getInstance().requestPushNotificationPermitions(
        params["action"],
        params["fail"]
    )
  }
}
