/*
 * Stateless handler that ignores its parameter map and calls confirmCancelVisit() on
 * waitingRoomController, passing no visit id.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object WaitingRoomConfirmCancelVisit : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.waitingRoomController.confirmCancelVisit()
    }
}
