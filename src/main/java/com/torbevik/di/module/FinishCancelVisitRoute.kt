/*
 * Passes the visit id parameter to the waiting room controller to finish cancelling that visit.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object FinishCancelVisitRoute : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, params: Map<String, String>) {
        val waitingRoomController = api.waitingRoomController
        // A missing or non-numeric "visit_id", such as "abc", becomes -1.
        val visitId = params["visit_id"]?.toIntOrNull() ?: -1
        waitingRoomController.finishCancelVisit(visitId);
    }
}
