/*
 * Route handler that passes "is_connected" to the loginController as a Boolean: "true" in any case
 * gives true, and any other text gives false.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object InternetConnectionChangedRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    // A missing "is_connected" key makes !! throw a NullPointerException before the
    // loginController is reached.
    api.loginController.onConnectionChanged(
        params["is_connected"]!!.toBoolean()
    )
  }
}
