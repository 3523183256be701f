// Stand-in for the native core's NewPatientController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.NewPatientController

class NewPatientControllerStub(private val api: EmptyApi) : NewPatientController() {
    /**
     * Returns the one navigation controller held by api, shared with the other controllers.
     */
    override fun navigation(): NavigationController = api.navigation
    override fun getMaxAgeInstactionText(): String = ""
}
