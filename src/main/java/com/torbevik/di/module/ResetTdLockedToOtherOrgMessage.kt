/*
 * Invoking it resets the Td locked-to-other-org message on the device pairing controller; the map
 * is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object ResetTdLockedToOtherOrgMessage : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getDevicePairingController().resetTdLockedToOtherOrgMessage()
})
