/*
 * Invoking it calls discard() on the phone-call check controller's navigation; the map argument is
 * ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object DiscardCheckPhoneCallNavigation : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getCheckIfPhoneCallRunningController().navigation().discard()
})
