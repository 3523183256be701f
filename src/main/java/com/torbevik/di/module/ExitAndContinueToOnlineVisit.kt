/*
 * Invoking it forwards to the academy controller's exitAndContinueToOnlineVisit(); the map is
 * ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object ExitAndContinueToOnlineVisit : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getAcademyController().exitAndContinueToOnlineVisit()
})
