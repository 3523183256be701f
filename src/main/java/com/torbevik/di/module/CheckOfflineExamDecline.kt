/*
 * Stateless handler that ignores its parameter map and calls decline() directly on the
 * offline-exam-check controller.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object CheckOfflineExamDecline : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.checkIfOfflineExamIsInProgressOrTryToJoinOnlineController.decline()
    }
}
