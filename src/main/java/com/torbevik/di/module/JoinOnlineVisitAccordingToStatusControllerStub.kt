// Stand-in for the native core's JoinOnlineVisitAccordingToStatusController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.JoinOnlineVisitAccordingToStatusController
import com.torbevik.generated.NavigationController

/**
 * Overrides only navigation(), which returns the navigation object held by the shared EmptyApi.
 */
class JoinOnlineVisitAccordingToStatusControllerStub(private val api: EmptyApi) : JoinOnlineVisitAccordingToStatusController() {
    override fun navigation(): NavigationController = api.navigation
}
