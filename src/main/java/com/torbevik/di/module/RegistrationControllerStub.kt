// Stand-in for the native core's RegistrationController (see NativeApiStub): enter opens the
// first sign-up step.
package com.torbevik.di.module

import com.torbevik.generated.RegistrationController
import com.torbevik.generated.RouterMap

class RegistrationControllerStub(private val api: EmptyApi) : RegistrationController() {
    override fun enter() {
        // Unlike the other no-op methods, this dispatches the welcome route so registration opens.
        api.dispatch(RouterMap.REGISTRATION_FLOW_WELCOME)
    }
}
