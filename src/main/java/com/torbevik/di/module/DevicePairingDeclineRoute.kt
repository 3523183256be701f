/*
 * Route handler that ignores its parameters and answers a decline by calling confirmLeavePairing
 * on the devicePairingController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object DevicePairingDeclineRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.devicePairingController.confirmLeavePairing()
  }
}
