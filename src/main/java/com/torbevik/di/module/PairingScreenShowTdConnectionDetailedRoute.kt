/*
 * Ignores its parameters and asks the device pairing controller to show the detailed device log.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object PairingScreenShowTdConnectionDetailedRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.devicePairingController.showDetailedDeviceLog()
  }
}
