package com.torbevik.di.module

import com.torbevik.generated.Api

/**
 * Reads only the "visit_id" entry; a value like "42" becomes 42, anything else becomes -1.
 */
object WaitingRoomVisitCancel : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, params: Map<String, String>) {
        // -1 when the visit id is missing or not a number
        api.waitingRoomController.handleVisitCancel(params["visit_id"]?.toIntOrNull() ?: -1)
    }
}
