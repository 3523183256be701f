/*
 * Invoking it forwards the update-failed OK click to the update patient controller; the map is
 * ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object UpdatePatientFailedOk : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getUpdatePatientController().onUpdateFailedOkClick()
})
