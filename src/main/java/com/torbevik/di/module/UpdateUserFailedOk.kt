/*
 * Invoking it forwards the update-failed OK click to the update user controller; the map is
 * ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object UpdateUserFailedOk : (Api, Map<String, String>) -> Unit by({ api: Api, _ ->
    api.getUpdateUserController().onUpdateFailedOkClick()
})
