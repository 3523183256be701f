/*
 * Route handler that ignores its parameters and reports to the devicePairingController that the
 * confirm message was accepted.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object DevicePairingConfirmAcceptRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.devicePairingController.confirmMessageAccepted()
  }
}
