package com.torbevik.di.module

import com.torbevik.generated.ConnectionAlertType
import com.torbevik.generated.DevicePairingController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ResultListener

class EmptyApiDevicePairingController : DevicePairingController() {
    override fun resetTdLockedToOtherOrgMessage() {
        TODO("not implemented")
    }

    override fun retryAutoPairingAgain() {
        TODO("not implemented")
    }

    /**
     * Throws rather than returning false, so a caller probing whether to show the alert gets an
     * exception, not a default answer.
     */
    override fun showConnectionLostAlertFromWaitingRoom(): Boolean {
        TODO("not implemented")
    }

    override fun wasConnectionAlertShownInPairingScreen(): Boolean {
        TODO("not implemented")
    }

    override fun setConnectionAlertShownInPairingScreen() {
        TODO("not implemented")
    }

    override fun showConnectionAlert(fromPairingScreen: Boolean) {
        TODO("not implemented")
    }

    override fun updateConnectionAlert(fromPairingScreen: Boolean) {
        TODO("not implemented")
    }

    /**
     * Declared non-null, yet no ConnectionAlertType is ever produced because the body always
     * throws.
     */
    override fun getConnectionAlertType(): ConnectionAlertType {
        TODO("not implemented")
    }

    override fun setConnectionAlertType(alertType: ConnectionAlertType?) {
        TODO("not implemented")
    }

    override fun leave() {
        TODO("not implemented")
    }

    override fun navigation(): NavigationController {
        TODO("not implemented")
    }

    override fun tryToGoPair() {
        TODO("not implemented")
    }

    override fun closeTdConnection(nextUrl: String?) {
        TODO("not implemented")
    }

    override fun showDetailedDeviceLog() {
        TODO("not implemented")
    }

    /**
     * The callback is never invoked with a result or a NativeError; the exception is raised before
     * any listener is reached.
     */
    override fun tryStartPairing(
        ssid: String?,
        password: String?,
        ip: String?,
        isHotSpots: Boolean,
        callback: ResultListener<String, NativeError>?
    ) {
        TODO("not implemented")
    }

    /**
     * No QR string is ever returned, empty or otherwise.
     */
    override fun generateQrData(): String {
        TODO("not implemented")
    }

    override fun isEnableOpenWifi(): Boolean {
        TODO("not implemented")
    }

    override fun continuePairing() {
        TODO("not implemented")
    }

    override fun tryLeavePairing() {
        TODO("not implemented")
    }

    override fun retryParing() {
        TODO("not implemented")
    }

    override fun confirmLeavePairing() {
        TODO("not implemented")
    }

    override fun confirmMessageAccepted() {
        TODO("not implemented")
    }

    override fun showTutorial() {
        TODO("not implemented")
    }

    override fun tryAutoContinue(): Boolean {
        TODO("not implemented")
    }

    override fun showVideo(videoName: String?) {
        TODO("not implemented")
    }

    override fun showRetryMessage(message: String?) {
        TODO("not implemented")
    }

    override fun showQrCode(qrCode: String?, isHotSpots: Boolean) {
        TODO("not implemented")
    }

    override fun resetTdIncompatibleMessage() {
        TODO("not implemented")
    }

    override fun showTdLockedToOtherOrganizationDialog() {
        TODO("not implemented")
    }

    override fun pairingFlowEntered() {
        TODO("not implemented")
    }
}
