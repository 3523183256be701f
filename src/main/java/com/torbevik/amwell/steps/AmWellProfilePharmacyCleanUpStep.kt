/*
 * Removes the pharmacy selection, the pharmacy screen state and the pending shipping address from
 * the flow model, then continues with next(); a null flowModel skips the removals but the step
 * still continues.
 */
package com.torbevik.amwell.steps

import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.generated.PlatformController

class AmWellProfilePharmacyCleanUpStep(platformController: PlatformController) :
    BasePlatformStep(platformController) {

    override fun execute() {
        super.execute()

        // The first and third keys match the SerializedKey keys for the pending values in the
        // pharmacy and shipping address update steps.
        flowModel?.remove("AmWellFlowModelKeys_amwell_selected_pharmacy")
        flowModel?.remove("AmWellFlowModelKeys_amwell_pharmacies_screen_state")
        flowModel?.remove("AmWellFlowModelKeys_amwell_new_shipping_address")

        next()
    }

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }
}
