/*
 * Stateless handler that ignores its parameter map and calls keepWaitingSelected() directly on the
 * controller that validates previous steps' data processing.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object ValidateKeepWaitingSelected : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.validateAllPreviousStepsFinishedDataProcessingController.keepWaitingSelected()
    }
}
