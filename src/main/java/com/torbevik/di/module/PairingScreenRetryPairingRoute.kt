/*
 * Ignores its parameters and asks the device pairing controller to retry pairing.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object PairingScreenRetryPairingRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.devicePairingController.retryParing()
  }
}
