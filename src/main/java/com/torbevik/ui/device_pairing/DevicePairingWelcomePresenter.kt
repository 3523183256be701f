package com.torbevik.ui.device_pairing

import com.torbevik.generated.NavigationController
import com.torbevik.generated.PairingWelcomeController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

/**
 * The welcome step before pairing: pair now (the QR pairing screen), pair later, or go on without a
 * device. Each choice is handed to the controller, which decides the next screen.
 */
class DevicePairingWelcomePresenter : NavigationPresenter<DevicePairingWelcomePresenter.View>() {
    interface View

    /**
     * Set by injection before use; navigationController() reads it too, so injection must happen
     * before navigation starts.
     */
    @Inject
    lateinit var pairingWelcomeController: PairingWelcomeController

    override fun navigationController(): NavigationController = pairingWelcomeController.navigation()

    fun pairNow() {
        pairingWelcomeController.goToQrParingScreen()
    }

    fun pairLater() {
        pairingWelcomeController.pairLater()
    }

    fun dontHaveDevice() {
        pairingWelcomeController.dontHaveDevice()
    }
}
