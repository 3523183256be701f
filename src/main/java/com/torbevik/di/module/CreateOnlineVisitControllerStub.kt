// Stand-in for the native core's CreateOnlineVisitController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.CreateOnlineVisitController
import com.torbevik.generated.NavigationController

class CreateOnlineVisitControllerStub(private val api: EmptyApi) : CreateOnlineVisitController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * chooseProvider() does nothing, so routes calling it have no effect here.
     */
    override fun chooseProvider() {}
}
