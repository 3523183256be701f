// Stand-in for the native core's CheckIfPhoneCallRunningController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.CheckIfPhoneCallRunningController
import com.torbevik.generated.NavigationController

class CheckIfPhoneCallRunningControllerStub(private val api: EmptyApi) : CheckIfPhoneCallRunningController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * retry() does nothing, so repeated calls change nothing.
     */
    override fun retry() {}
}
