/*
 * Stateless handler that ignores its parameter map and calls next() on generalConsentController's
 * navigation.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object GeneralConsentNext : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.generalConsentController.navigation().next()
    }
}
