// Stand-in for the native core's CreatePatientController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.CreatePatientController
import com.torbevik.generated.NavigationController

class CreatePatientControllerStub(private val api: EmptyApi) : CreatePatientController() {
    /**
     * Only navigation() is overridden, and it reads api.navigation on each call.
     */
    override fun navigation(): NavigationController = api.navigation
}
