// Stand-in for the native core's DevicePairingController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ConnectionAlertType
import com.torbevik.generated.DevicePairingController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ResultListener

/**
 * Implements DevicePairingController without doing any pairing work. Void methods do nothing,
 * boolean queries report false, generateQrData gives an empty string, and the alert type comes
 * from neutral(). Only two methods reach the shared EmptyApi: navigation() returns its navigation
 * controller, and tryStartPairing passes its callback with an empty string to api.answer. No state
 * is kept, so setConnectionAlertShownInPairingScreen and setConnectionAlertType never change what
 * the matching getters return.
 */
class EmptyApiDevicePairingController(private val api: EmptyApi) : DevicePairingController() {
    override fun resetTdLockedToOtherOrgMessage() {
    }

    override fun retryAutoPairingAgain() {
    }

    override fun showConnectionLostAlertFromWaitingRoom(): Boolean {
        return false
    }

    override fun wasConnectionAlertShownInPairingScreen(): Boolean {
        return false
    }

    override fun setConnectionAlertShownInPairingScreen() {
    }

    override fun showConnectionAlert(fromPairingScreen: Boolean) {
    }

    override fun updateConnectionAlert(fromPairingScreen: Boolean) {
    }

    override fun getConnectionAlertType(): ConnectionAlertType {
        return neutral()
    }

    override fun setConnectionAlertType(alertType: ConnectionAlertType?) {
    }

    override fun leave() {
    }

    override fun navigation(): NavigationController {
        // Returns the api's navigation property rather than building a controller, the same
        // property EmptyApiExternalExamsController returns.
        return api.navigation
    }

    override fun tryToGoPair() {
    }

    override fun closeTdConnection(nextUrl: String?) {
    }

    override fun showDetailedDeviceLog() {
    }

    override fun tryStartPairing(
        ssid: String?,
        password: String?,
        ip: String?,
        isHotSpots: Boolean,
        callback: ResultListener<String, NativeError>?
    ) {
        // The ssid, password, ip and hotspot flag are never read, so every call answers the
        // callback, which may be null, with the same empty string.
        api.answer(callback, "")
    }

    override fun generateQrData(): String {
        // Empty on every call, whatever happened before.
        return ""
    }

    override fun isEnableOpenWifi(): Boolean {
        return false
    }

    override fun continuePairing() {
    }

    override fun tryLeavePairing() {
    }

    override fun retryParing() {
    }

    override fun confirmLeavePairing() {
    }

    override fun confirmMessageAccepted() {
    }

    override fun showTutorial() {
    }

    override fun tryAutoContinue(): Boolean {
        // Reported false, so callers never see an automatic continue.
        return false
    }

    override fun showVideo(videoName: String?) {
    }

    override fun showRetryMessage(message: String?) {
    }

    override fun showQrCode(qrCode: String?, isHotSpots: Boolean) {
    }

    override fun resetTdIncompatibleMessage() {
    }

    override fun showTdLockedToOtherOrganizationDialog() {
    }

    override fun pairingFlowEntered() {
    }
}
