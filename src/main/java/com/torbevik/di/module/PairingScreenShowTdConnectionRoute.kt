/*
 * Ignores its parameters and asks the device pairing controller to start pairing through
 * tryToGoPair.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object PairingScreenShowTdConnectionRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.devicePairingController.tryToGoPair()
  }
}
