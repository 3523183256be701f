/*
 * Invoking it calls retry() on the phone-call-running check controller; the map is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object RetryCheckPhoneCall : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getCheckIfPhoneCallRunningController().retry()
})
