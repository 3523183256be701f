/*
 * Advances with next() when the stored authentication has an outstanding disclaimer, and calls
 * skip() otherwise.
 */
package com.torbevik.amwell.steps

import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.PlatformController

import javax.inject.Inject

class AmWellCheckOutstandingDisclaimerStep(platformController: PlatformController) : BasePlatformStep(platformController) {
    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun execute() {
        super.execute()
        // A null authentication yields null through the safe calls, so it also leads to skip().
        val outstandingDisclaimer = amWellDataStore.authentication?.outstandingDisclaimer
        if (outstandingDisclaimer != null) {
            next()
        } else {
            skip()
        }
    }
}
