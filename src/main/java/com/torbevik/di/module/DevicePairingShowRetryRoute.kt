/*
 * Route handler that passes the "message" parameter to showRetryMessage; an absent key arrives
 * there as null.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object DevicePairingShowRetryRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.devicePairingController.showRetryMessage(
        params["message"]
    )
  }
}
