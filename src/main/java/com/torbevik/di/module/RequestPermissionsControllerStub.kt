// Stand-in for the native core's RequestPermissionsController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.RequestPermissionsController

class RequestPermissionsControllerStub(private val api: EmptyApi) : RequestPermissionsController() {
    /**
     * Its only member is navigation, which returns the instance shared through api.
     */
    override fun navigation(): NavigationController = api.navigation
}
