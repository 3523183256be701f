// Stand-in for the native core's ValidateAllPreviousStepsFinishedDataProcessingController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.ValidateAllPreviousStepsFinishedDataProcessingController

/**
 * Each choice returns at once: keep waiting, continue, retry upload and continue without a general
 * impression. None of them touches the shared navigation.
 */
class ValidateAllPreviousStepsFinishedDataProcessingControllerStub(private val api: EmptyApi) : ValidateAllPreviousStepsFinishedDataProcessingController() {
    /**
     * Returns the navigation held by the EmptyApi, the same object the other stubs built on it
     * return.
     */
    override fun navigation(): NavigationController = api.navigation
    override fun keepWaitingSelected() {}
    override fun continueSelected() {}
    override fun retryUploadGeneralImpression() {}
    override fun continueWithoutGeneralImpression() {}
}
