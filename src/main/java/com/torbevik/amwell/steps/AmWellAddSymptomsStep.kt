/*
 * Copies the symptoms gathered by the symptoms controller onto the restored visit context as its
 * other topic, then always advances. The context is changed in place, and the field is flagged
 * onlyDeserialize.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.visit.VisitContext
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.generated.AmwellSymptomsController
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class AmWellAddSymptomsStep(private val symptomsController: AmwellSymptomsController) : BasePlatformStep(symptomsController.platformController()) {

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit_context", onlyDeserialize = true)
    private var visitContext: VisitContext? = null

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun execute() {
        super.execute()
        val symptoms = symptomsController.getAllSymptoms()
        // An empty string leaves the context's topic as it was, and a null context is passed over
        // by the safe call; next() runs in both cases.
        if (symptoms.length > 0) {
            visitContext?.setOtherTopic(symptoms)
        }
        next()
    }
}
