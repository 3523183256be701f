/*
 * Hands action_url to the pairing controller's closeTdConnection. When the key is absent, it
 * passes null.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object PairingScreenCloseTdConnectionRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.devicePairingController.closeTdConnection(
        params["action_url"]
    )
  }
}
