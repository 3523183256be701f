/*
 * Skips the next step when the restored visit needs no payment method, and calls next() otherwise.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.generated.PlatformController
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class AmWellCheckVisitCostStep(platformController: PlatformController) : BasePlatformStep(platformController) {
    @Inject
    lateinit var dispatcher: IActionDispatcher

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit", onlyDeserialize = true)
    private var visit: Visit? = null

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun execute() {
        super.execute()
        // The property is copied to a local so the null check smart-casts.
        val mVisit = visit
        // A missing visit goes to next(), the same as a visit that requires payment.
        if (mVisit != null && !mVisit.requiresPaymentMethod()) {
            skip()
        } else {
            next()
        }
    }
}
