/*
 * Invoking it resets the Td incompatible message on the device pairing controller; the map is
 * ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object ResetTdIncompatibleMessage : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getDevicePairingController().resetTdIncompatibleMessage()
})
