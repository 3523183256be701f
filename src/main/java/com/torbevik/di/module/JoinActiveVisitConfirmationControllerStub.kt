// Stand-in for the native core's JoinActiveVisitConfirmationController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.JoinActiveVisitConfirmationController
import com.torbevik.generated.NavigationController

/**
 * discardAndAbortVisit does nothing, so a visit is never discarded or aborted through this class.
 */
class JoinActiveVisitConfirmationControllerStub(private val api: EmptyApi) : JoinActiveVisitConfirmationController() {
    override fun discardAndAbortVisit() {}
    override fun navigation(): NavigationController = api.navigation
}
