/*
 * Accepts every legal text attached to the restored visit context, then moves the flow on. A
 * progress indicator is shown while the manager fetches the texts and is hidden in the callback
 * before any branching. A successful response marks each returned key accepted and calls next(),
 * and a failed one calls back(). With no visit context, execute() does nothing after
 * super.execute().
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.visit.VisitContext
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.generated.PlatformController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import io.reactivex.functions.Consumer

import javax.inject.Inject

class AmWellAcceptAllLegalTextsStep(platformController: PlatformController) : BasePlatformStep(platformController) {
    @Inject
    lateinit var amWellManager: AmWellManager

    @Inject
    lateinit var dispatcher: IActionDispatcher

    /**
     * Restored from the flow under this key; unlike the other steps' visit-context fields it is
     * not flagged onlyDeserialize.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit_context")
    private var visitContext: VisitContext? = null

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun execute() {
        super.execute()
        if (visitContext != null) {
            showProgress(dispatcher)
            amWellManager.fetchLegalTexts(visitContext!!.legalTexts)
                    .subscribe(Consumer { sdkLegalTextResponse ->
                        hideProgress(dispatcher)
                        if (sdkLegalTextResponse.isSuccess) {
                            // A null result or null key set marks nothing, but next() still runs.
                            sdkLegalTextResponse.result?.keys?.forEach { legalText ->
                                legalText.setAccepted(true)
                            }
                            next()
                        } else {
                            back()
                        }
                    })
        }
    }

}
