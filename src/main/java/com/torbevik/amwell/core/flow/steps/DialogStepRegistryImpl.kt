/*
 * Shows dialogs by dispatching their URLs and routes button presses back to listeners. Each show
 * takes a new number and writes one encoded callback route per button action into the dialog URL,
 * each carrying that number and its action. It stores the listener under that number. When a route
 * comes back, handleAction finds the listener by number, calls it once and removes it.
 */
package com.torbevik.amwell.core.flow.steps

import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.router.IActionDispatcher
import java.net.URLEncoder

class DialogStepRegistryImpl(private val dispatcher: IActionDispatcher) : DialogStepRegistry {
    companion object {
        private const val DIALOG_STEP_ID = "DIALOG_STEP_ID"
        private const val DIALOG_STEP_ACTION = "DIALOG_STEP_ACTION"
    }

    private val listeners = HashMap<Int, (DialogStepAction) -> Unit>()

    private var id = 0

    override fun show(url: String, dialogStepListener: (DialogStepAction) -> Unit) {
        show(DialogUrlBuilder(url) {}, dialogStepListener)
    }

    @Synchronized
    override fun show(dialogUrlBuilder: DialogUrlBuilder, dialogStepListener: (DialogStepAction) -> Unit) {
        // Pre-increment, so the first dialog gets 1; @Synchronized keeps two concurrent shows from
        // sharing an id.
        val id = ++this.id

        generateCallbackRoutes(dialogUrlBuilder, id)
        // Stored before dispatch, so a press that arrives right after dispatch still finds its
        // listener.
        listeners[id] = dialogStepListener

        dispatcher.dispatchUrl(dialogUrlBuilder.prepare())
    }

    private fun generateCallbackRoutes(dialogUrlBuilder: DialogUrlBuilder, id: Int) {
        generateCallbackRoute(dialogUrlBuilder, id, DialogStepAction.POSITIVE)
        generateCallbackRoute(dialogUrlBuilder, id, DialogStepAction.NEGATIVE)
        generateCallbackRoute(dialogUrlBuilder, id, DialogStepAction.NEUTRAL)
    }

    private fun generateCallbackRoute(dialogUrlBuilder: DialogUrlBuilder, id: Int, dialogStepAction: DialogStepAction) {
        val buttonRoute = DialogUrlBuilder(DialogStepRegistry.BASE_ACTION_URL) {
            parameter(DIALOG_STEP_ID, id)
            parameter(DIALOG_STEP_ACTION, dialogStepAction)
        }

        val buttonKey = when (dialogStepAction) {
            DialogStepAction.POSITIVE -> "positive_button_url"
            DialogStepAction.NEGATIVE -> "negative_button_url"
            DialogStepAction.NEUTRAL -> "neutral_button_url"
        }

        // Encoded so the whole route fits as one parameter value inside the dialog's own URL.
        dialogUrlBuilder.parameter(buttonKey, URLEncoder.encode(buttonRoute.prepare(), "UTF-8"))
    }

    override fun handleAction(params: Map<String, String>) {
        val id = params[DIALOG_STEP_ID]?.toIntOrNull()
        val action = DialogStepAction.fromString(params[DIALOG_STEP_ACTION])

        // A missing or non-numeric id, an unknown action, or an id already handled is ignored.
        // Removing the listener after the call means each dialog answers only once.
        if (id != null && action != null) {
            listeners[id]?.let {
                it.invoke(action)
                listeners.remove(id)
            }
        }
    }
}
