// Stand-in for the native core's WelcomeController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.WelcomeController

/**
 * hasOrganization is false and both registration flows are no-ops, so nothing starts from this
 * controller.
 */
class WelcomeControllerStub(private val api: EmptyApi) : WelcomeController() {
    override fun navigation(): NavigationController = api.navigation
    override fun registrationFlow() {}
    override fun registrationByCountryFlow() {}
    override fun hasOrganization(): Boolean = false
}
