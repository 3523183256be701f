// Stand-in for the native core's CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController
import com.torbevik.generated.NavigationController

class CheckIfOfflineExamIsInProgressOrTryToJoinOnlineControllerStub(private val api: EmptyApi) : CheckIfOfflineExamIsInProgressOrTryToJoinOnlineController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * accept() and decline() both do nothing, so either choice leaves no state behind.
     */
    override fun accept() {}
    override fun decline() {}
}
