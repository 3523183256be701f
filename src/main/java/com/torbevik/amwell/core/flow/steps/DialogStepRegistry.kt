/*
 * Contract for showing a dialog from a URL and getting the pressed button back later: handleAction
 * receives a button route's parameters and calls the listener that was given to show.
 */
package com.torbevik.amwell.core.flow.steps

import com.torbevik.ui.base.dialog.DialogUrlBuilder

interface DialogStepRegistry {
    companion object {
        const val BASE_ACTION_URL = "tyto://dialog_step_registry/action"
    }

    fun show(url: String, dialogStepListener: (DialogStepAction) -> Unit)
    fun show(dialogUrlBuilder: DialogUrlBuilder, dialogStepListener: (DialogStepAction) -> Unit)
    fun handleAction(params: Map<String, String>)
}
