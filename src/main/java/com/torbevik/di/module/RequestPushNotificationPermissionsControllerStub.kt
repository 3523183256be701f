// Stand-in for the native core's RequestPushNotificationPermissionsController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.RequestPushNotificationPermissionsController

class RequestPushNotificationPermissionsControllerStub(private val api: EmptyApi) : RequestPushNotificationPermissionsController() {
    /**
     * Returns the navigation controller held by api, shared with the other controllers here.
     */
    override fun navigation(): NavigationController = api.navigation
}
