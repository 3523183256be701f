/*
 * Invoking it reports the failed offline-exam alert press to the offline visit controller; the map
 * is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object FailedToCreateOfflineExamAlertPressed : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getCreateOfflineVisitController().failedToCreateOfflineExamAlertPressed()
})
