/*
 * Stateless handler that ignores its parameter map and calls continueWithoutGeneralImpression()
 * directly on the controller that validates previous steps' data processing.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object ValidateContinueWithoutGeneralImpression : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.validateAllPreviousStepsFinishedDataProcessingController.continueWithoutGeneralImpression()
    }
}
