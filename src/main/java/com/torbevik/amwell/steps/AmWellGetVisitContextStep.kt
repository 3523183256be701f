/*
 * Fetches a visit context for the consumer and on-demand specialty held in its annotated fields,
 * with a progress indicator shown while the request runs. A success that carries a result is
 * stored under the visit-context key, and the step then calls next(). Any other outcome shows a
 * generic error with code 703. If either input is null, no request is made and the step goes back.
 * Every path hides the progress again.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.practice.OnDemandSpecialty
import com.taldavo.sdk.entity.visit.VisitContext
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellVisitManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.PlatformController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

class AmWellGetVisitContextStep(platformController: PlatformController): BasePlatformStep(platformController) {

    @Inject lateinit var amWellDataStore: AmWellDataStore
    @Inject lateinit var amWellVisitManager: AmWellVisitManager
    @Inject lateinit var dispatcher: IActionDispatcher

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_consumer", onlyDeserialize = true)
    private var selectedConsumer: Consumer? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit_context")
    private var visitContext: VisitContext? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_on_demand_specialty", onlyDeserialize = true)
    private var onDemandSpecialty: OnDemandSpecialty? = null

    override fun component(): Any = TorbeVikApplication.appComponent.amWell()

    override fun execute() {
        super.execute()
        // Progress is shown before the null checks, so both null branches below must hide it as
        // well.
        showProgress(dispatcher)
        selectedConsumer?.let { consumer ->
            onDemandSpecialty?.let { spec ->
                amWellVisitManager.getVisitContext(consumer, spec).subscribe {
                    hideProgress(dispatcher)
                    // A success flag with a null result is treated as a failure.
                    if (it.isSuccess && it.result != null) {
                        visitContext = it.result
                        next()
                    } else {
                        // Unlike the other branches, this one calls neither next() nor back().
                        showError(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, arrayOf("703"))
                    }
                }
            } ?: run {
                // A missing specialty exits the same way as a missing consumer.
                hideProgress(dispatcher)
                back()
            }
        } ?: run {
            hideProgress(dispatcher)
            back()
        }
    }
}
