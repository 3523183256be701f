/*
 * Stateless handler that ignores its parameter map and calls back() on generalConsentController's
 * navigation.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object GeneralConsentBack : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.generalConsentController.navigation().back()
    }
}
