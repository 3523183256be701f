/*
 * Gives platform screen presenters a shared lifecycle around an AndroidFlowModel taken from the
 * platform controller. When the view is attached, the model is fetched and, if serialization is
 * enabled, the presenter's state is restored from it. next writes the state back, while back, skip
 * and discard clear it; each of them then drops the model reference. Every navigation is also
 * logged, either as plain activity or as an encounter update when the model holds a visit with a
 * source id. showError raises an error dialog through the injected registry.
 */
package com.torbevik.amwell.ui.base

import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.R
import com.torbevik.amwell.core.flow.model.AndroidFlowModel
import com.torbevik.amwell.core.flow.serializer.Serializer
import com.torbevik.amwell.core.flow.steps.DialogStepAction
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PlatformController
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.base.dialog.DialogUrlBuilder

import javax.inject.Inject

abstract class BasePlatformPresenter<View> : NavigationPresenter<View>() {

    /**
     * Null until onTakeView and again after any navigation or onDestroy, so subclasses must not
     * rely on it outside that window.
     */
    var flowModel: AndroidFlowModel? = null
        protected set

    @Inject lateinit var dialogRegistry: DialogStepRegistry

    private val serializer = Serializer()

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // The safe cast yields null for a model of another type, and the serializer is then given
        // null.
        this.flowModel = this.platformController()?.flowModel as? AndroidFlowModel

        if (serializerEnabled()) {
            serializer.deserialize(this, flowModel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        this.flowModel = null
    }

    override fun navigationController(): NavigationController? {
        return platformController()?.navigationController()
    }

    /**
     * Subclasses must override this; with the default null, the navigation controller, flow model
     * and activity logging all resolve to nothing.
     */
    protected open fun platformController(): PlatformController? {
        return null
    }

    /**
     * An empty description, the default, turns activity logging off entirely.
     */
    open fun activityLogDescription(): String {
        return ""
    }

    open fun encounterStatus(): String {
        return ""
    }
    protected open fun serializerEnabled(): Boolean {
        return true
    }

    protected open fun releaseModel() {
        if (serializerEnabled()) {
            serializer.clear(this, flowModel)
        }
        this.flowModel = null
    }

    protected open fun saveModel() {
        if (serializerEnabled()) {
            serializer.serialize(this, flowModel)
        }
        this.flowModel = null
    }

    override fun back() {
        // Logging must come before releaseModel because it reads the visit out of flowModel, which
        // releaseModel sets to null.
        logActivity("BACK")
        releaseModel()
        super.back()
    }

    override fun skip() {
        logActivity("SKIP")
        releaseModel()
        super.skip()
    }

    override fun discard() {
        logActivity("ABORT FLOW")
        releaseModel()
        super.discard()
    }

    override fun next() {
        logActivity("COMPLETE")
        saveModel()
        super.next()
    }

    private fun logActivity(action: String) {
        val description = activityLogDescription()
        if (description.isNotEmpty()) {
            val visit: Visit? = flowModel?.get("AmWellFlowModelKeys_amwell_visit") as Visit?
            val amWellId = visit?.sourceId
            // No visit, or a visit whose sourceId is null or empty, falls back to a plain activity
            // log; otherwise the encounter is updated with encounterStatus.
            if (amWellId.isNullOrEmpty()) {
                platformController()?.logActivity(description, action)
            } else {
                platformController()?.updateAmWellEncounter(amWellId!!, encounterStatus(), description, action, "")
            }
        }
    }

    /**
     * By default every dialog action, whichever button produced it, sends the flow back.
     */
    protected fun showError(msg: String, dialogAction:(action: DialogStepAction) ->Unit = { back() }) {
        val errorDialogUrl = DialogUrlBuilder("tyto://general/error") {
            fullTextMessage(msg)
            parameter(
                "positive_button_text",
                LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString()
            )
        }
        dialogRegistry.show(errorDialogUrl) { action -> dialogAction.invoke(action) }
    }
}
