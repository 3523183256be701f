/*
 * Stateless handler that ignores its parameter map and calls discardAndAbortVisit() on the
 * controller itself, not through its navigation.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object JoinActiveVisitConfirmationDiscardAndAbort : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.joinActiveVisitConfirmationController.discardAndAbortVisit()
    }
}
