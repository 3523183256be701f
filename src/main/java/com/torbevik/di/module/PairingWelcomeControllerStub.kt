// Stand-in for the native core's PairingWelcomeController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.PairingWelcomeController

class PairingWelcomeControllerStub(private val api: EmptyApi) : PairingWelcomeController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Empty ownership text; the three actions below do nothing and never navigate.
     */
    override fun getDeviceOwnership(): String = ""
    override fun goToQrParingScreen() {}
    override fun pairLater() {}
    override fun dontHaveDevice() {}
}
