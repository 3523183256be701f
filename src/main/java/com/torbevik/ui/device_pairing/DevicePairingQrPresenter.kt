package com.torbevik.ui.device_pairing

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.DevicePairingController
import com.torbevik.ui.base.ApiCheckPresenter

import javax.inject.Inject

/**
 * Shows the QR code that the exam device scans to join the network. The controller builds the
 * code's data; leaving is only asked for here, and the controller closes the screen once it is
 * confirmed or the device has paired.
 */
class DevicePairingQrPresenter : ApiCheckPresenter<DevicePairingQrPresenter.View>() {

    interface View {
        fun showQrCode(qrData: String)
    }

    @Inject
    lateinit var controller: DevicePairingController

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // Logged each time a view is taken, so also after a configuration change.
        analyticsReporter.trackActionForCategory("Pairing_QR_UA", "Visit_Pairing_QR", "Impression")
        // The QR data is asked for anew each time a view is taken.
        view.showQrCode(controller.generateQrData())
    }

    fun leave() {
        analyticsReporter.trackActionForCategory("Pairing_QR_UA", "back", "Click")
        controller.tryLeavePairing()
    }
}
