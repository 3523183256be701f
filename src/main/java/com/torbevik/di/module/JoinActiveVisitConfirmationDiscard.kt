/*
 * Stateless handler that ignores its parameter map and calls discard() through
 * joinActiveVisitConfirmationController's navigation, not discardAndAbortVisit().
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object JoinActiveVisitConfirmationDiscard : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.joinActiveVisitConfirmationController.navigation().discard()
    }
}
