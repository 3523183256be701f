package com.torbevik.di.module

import com.torbevik.TorbeVikApplication

/**
 * A route handler for performing an action from a dialog
 */
object DialogActionRoute : (Map<String, String>) -> Unit {
    /**
     * Passes the route params unchanged to the dialog registry.
     */
    override fun invoke(params: Map<String, String>) {
        TorbeVikApplication.instance.dialogRegistry.handleAction(params)
    }
}
