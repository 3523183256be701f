// Stand-in for the native core's SignUpController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.SignUpController

class SignUpControllerStub(private val api: EmptyApi) : SignUpController() {
    /**
     * Shares api's navigation controller; no sign-up logic is present.
     */
    override fun navigation(): NavigationController = api.navigation
}
