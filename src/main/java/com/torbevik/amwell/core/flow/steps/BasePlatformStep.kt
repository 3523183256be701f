/*
 * Base for flow steps driven by a PlatformController: execute loads the controller's flow model
 * into the step through the serializer. Each of back, next, skip and discard logs the step's
 * activity, then either saves the model (next) or clears it (the others), and finally tells the
 * navigation controller to move. cleanUp clears the model in the same way. Subclasses supply
 * component and may override the logging hooks and whether serializing happens. The error helpers
 * show a dialog through the dialog registry and run a callback when a button is pressed.
 */
package com.torbevik.amwell.core.flow.steps

import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.R
import com.torbevik.amwell.core.flow.model.AndroidFlowModel
import com.torbevik.amwell.core.flow.serializer.Serializer
import com.torbevik.generated.PlatformController
import com.torbevik.generated.PlatformStep
import com.torbevik.localization.LocalizationHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleGeneral
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.router.ContextProvider
import javax.inject.Inject

abstract class BasePlatformStep(private val platformController: PlatformController) : PlatformStep() {

    @Inject lateinit var contextProvider: ContextProvider
    @Inject lateinit var dialogRegistry: DialogStepRegistry

    /**
     * Null until execute runs, and null again after any navigation call or cleanUp. Also null when
     * the controller's model is not an AndroidFlowModel.
     */
    var flowModel: AndroidFlowModel? = null
        protected set

    private val serializer = Serializer()

    abstract fun component(): Any

    open fun back() {
        TytoLogger.i(TytoModuleGeneral, "PlatformStep::${this.javaClass.simpleName}-back")
        // logActivity reads flowModel, so it has to run before releaseModel sets it to null.
        logActivity("BACK")
        releaseModel()
        platformController.navigationController().back()
    }

    open fun next() {
        TytoLogger.i(TytoModuleGeneral, "PlatformStep::${this.javaClass.simpleName}-next")
        saveModel()
        logActivity("COMPLETE")
        // Dropped here without the serializer's clear that back, skip and discard run.
        flowModel = null
        platformController.navigationController().next()
    }

    open fun skip() {
        TytoLogger.i(TytoModuleGeneral, "PlatformStep::${this.javaClass.simpleName}-skip")
        logActivity("SKIP")
        releaseModel()
        platformController.navigationController().skip()
    }

    open fun discard() {
        TytoLogger.i(TytoModuleGeneral, "PlatformStep::${this.javaClass.simpleName}-discard")
        logActivity("ABORT FLOW")
        releaseModel()
        platformController.navigationController().discard()
    }

    override fun execute() {
        TytoLogger.i(TytoModuleGeneral, "PlatformStep::${this.javaClass.simpleName}-execute")
        flowModel = platformController.flowModel as? AndroidFlowModel
        serializer.deserialize(this, flowModel)
    }

    override fun cleanUp() {
        releaseModel()
    }

    protected open fun releaseModel() {
        // With serializerEnabled overridden to false, the model is left untouched, but the step
        // still drops its reference.
        if(serializerEnabled()) {
            serializer.clear(this, flowModel)
        }
        flowModel = null
    }

    protected open fun saveModel() {
        if(serializerEnabled()) {
            serializer.serialize(this, flowModel)
        }
    }

    protected open fun serializerEnabled(): Boolean = true

    protected fun showError(msg: String, vararg args: Any) {
        dialogRegistry.show(DialogUrlBuilder("tyto://general/error") {
            // Formatting is skipped when there are no args, so a message with a literal percent
            // sign is shown as written.
            if (args.isNotEmpty()) {
                fullTextMessage(String.format(msg, *args))
            } else {
                fullTextMessage(msg)
            }

            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
        }) {
            // Any button press on this dialog, whatever the action, aborts the whole flow.
            discard()
        }
    }

    protected fun showError(msgId: Int, vararg args: Any) {
        // The string is resolved with args here and passed on without them, so it is not formatted
        // a second time. A null context throws.
        showError(contextProvider.getContext()!!.getString(msgId, *args))
    }

    /**
     * By default any button goes back one step; pass dialogAction to react to the button that was
     * pressed.
     */
    fun showError(titleId: Int, msgId: Int, dialogAction: (DialogStepAction) -> Unit = { back() }) {
        showError(contextProvider.getContext()!!.getString(titleId), contextProvider.getContext()!!.getString(msgId), dialogAction)
    }

    protected fun showError(title: String, msg: String, dialogAction: (DialogStepAction) -> Unit = { back() }) {
        dialogRegistry.show(DialogUrlBuilder("tyto://general/error") {
            fullTextMessage(msg)
            fullTextTitle(title)
            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
        }) {
            dialogAction.invoke(it)
        }
    }

    private fun logActivity(argument: String) {
        val description = activityLogDescription()
        if (description.isNotEmpty()) {
            val visit = (flowModel?.get("AmWellFlowModelKeys_amwell_visit")) as Visit?

            // Steps within a visit update its encounter; otherwise the activity is only logged
            visit?.sourceId?.let {
                // An empty sourceId takes the plain log path, just as a missing visit or a null
                // sourceId does.
                if (it.isEmpty()) {
                    platformController.logActivity(description, argument)
                } else {
                    platformController.updateAmWellEncounter(it, encounterStatus(), description, argument, activityResult())
                }
            } ?: platformController.logActivity(description, argument)
        }
    }

    /**
     * An empty description, which is the default, turns off all activity logging for the step.
     */
    open fun activityLogDescription(): String {
        return ""
    }

    open fun encounterStatus(): String {
        return ""
    }

    open fun activityResult(): String {
        return ""
    }

    /**
     * Defaults to false, so a step is not returned to unless it overrides this.
     */
    override fun shouldGoBackToThis(): Boolean {
        return false
    }
}
