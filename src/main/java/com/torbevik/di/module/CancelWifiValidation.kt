/*
 * Invoking it calls cancel() on the Wi-Fi validation controller; the map is unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object CancelWifiValidation : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getWifiValidationController().cancel()
})
