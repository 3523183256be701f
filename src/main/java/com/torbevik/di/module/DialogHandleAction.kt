/*
 * Passes dialogController.handleAction a new HashMap copy of the parameters, so the caller's map
 * is not changed.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object DialogHandleAction : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, params: Map<String, String>) {
        api.dialogController.handleAction(HashMap(params))
    }
}
