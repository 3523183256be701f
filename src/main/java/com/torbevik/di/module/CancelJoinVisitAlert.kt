/*
 * Invoking it cancels the visit through the join-visit alert controller; the map is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object CancelJoinVisitAlert : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getJoinVisitAlertController().cancelVisit()
})
