/*
 * Stateless handler that ignores its parameter map and calls next() on
 * joinActiveVisitConfirmationController's navigation.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object JoinActiveVisitConfirmationNext : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.joinActiveVisitConfirmationController.navigation().next()
    }
}
