/*
 * Checks device pairing: entering a network and password to pair, the QR screen opened for a
 * result, the device-searching alert, and the device link handing its conference client to the
 * core. PairRec answers as the pairing controller, recording entry, leaving, pair attempts and
 * alert updates as strings, and keeps whichever connection alert type was last set. Each test
 * boots the app and keeps the activity it returns, because a start-for-result is read from that
 * activity's shadow.
 */
package com.torbevik.jobs

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.device.DeviceConferenceClient
import com.torbevik.device.TytoDeviceConferenceControlService
import com.torbevik.generated.ConnectionAlertType
import com.torbevik.generated.DataListener
import com.torbevik.generated.DevicePairingController
import com.torbevik.generated.NativeError
import com.torbevik.generated.ResultListener
import com.torbevik.generated.DeviceController
import com.torbevik.generated.RemotePeerState
import com.torbevik.generated.WebRTCPlatformClient
import com.torbevik.ui.base.dialog.tytodialog.DeviceSearchingDialog
import com.torbevik.ui.device_pairing.DevicePairingActivity
import com.torbevik.ui.device_pairing.DevicePairingQrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** D1-D4: pairing the exam device, its QR code, connection alerts, the device's data link. */
@RunWith(RobolectricTestRunner::class)
class PairingJobsTest {
    /** The pairing controller as the core would answer it, noting what the app asks. */
    class PairRec(private val alertShown: Boolean = true) : DevicePairingController() {
        /**
         * Plain strings, so tests can look for one exact step with contains.
         */
        val calls = mutableListOf<String>()
        /**
         * Starts at the first declared type; getConnectionAlertType returns whatever
         * setConnectionAlertType last stored.
         */
        private var alert = ConnectionAlertType.values()[0]
        /**
         * A new recorder on every call, so steps taken through navigation are not kept and no test
         * here reads them.
         */
        override fun navigation() = AppRun.Nav()
        override fun pairingFlowEntered() { calls += "entered" }
        override fun leave() { calls += "leave" }
        override fun tryToGoPair() {}
        override fun closeTdConnection(message: String?) {}
        override fun showDetailedDeviceLog() {}
        /**
         * Only the arguments are recorded; the listener is never answered, so pairing never
         * completes in these tests.
         */
        override fun tryStartPairing(tdId: String?, pairingCode: String?, connectionToken: String?, autoPairing: Boolean, listener: ResultListener<String, NativeError>?) {
            calls += "pair $tdId $pairingCode $autoPairing"
        }
        /**
         * The string the QR screen draws in d2; its content is not checked, only that an image
         * results.
         */
        override fun generateQrData() = "WIFI:S:clinic-net;T:WPA;P:s3cret;;"
        override fun isEnableOpenWifi() = false
        override fun continuePairing() {}
        override fun tryLeavePairing() { calls += "leave?" }
        override fun retryParing() {}
        override fun confirmLeavePairing() {}
        override fun confirmMessageAccepted() {}
        override fun showTutorial() {}
        override fun tryAutoContinue() = false
        override fun showVideo(url: String?) {}
        override fun showRetryMessage(message: String?) {}
        override fun showQrCode(qrData: String?, show: Boolean) {}
        override fun showTdLockedToOtherOrganizationDialog() {}
        override fun resetTdIncompatibleMessage() {}
        override fun resetTdLockedToOtherOrgMessage() {}
        override fun retryAutoPairingAgain() {}
        override fun showConnectionLostAlertFromWaitingRoom() = false
        /**
         * The constructor flag, true by default, is the answer to whether the alert was already
         * shown.
         */
        override fun wasConnectionAlertShownInPairingScreen() = alertShown
        override fun setConnectionAlertShownInPairingScreen() {}
        override fun showConnectionAlert(forceHide: Boolean) {}
        override fun updateConnectionAlert(sync: Boolean) { calls += "alert $sync" }
        override fun getConnectionAlertType(): ConnectionAlertType = alert
        override fun setConnectionAlertType(connectionAlertType: ConnectionAlertType?) { alert = connectionAlertType!! }
    }

    /**
     * The activity in front after boot; d2 reads the start-for-result from its shadow.
     */
    private lateinit var front: android.app.Activity

    @Before
    fun start() { front = AppRun.boot() }

    /** D1: the pairing screen takes the network and its password, enables Pair, and asks the core to pair. */
    @Test
    fun d1_pairDevice() {
        val core = PairRec()
        AppRun.api.mockDevicePairingController = core
        val activity = AppRun.open("tyto://pairing_screen") as DevicePairingActivity
        val pair = activity.findViewById<Button>(R.id.btnPair)
        activity.findViewById<EditText>(R.id.edtSsid).setText("clinic-net")
        activity.findViewById<EditText>(R.id.edtWifiPassword).setText("s3cret")
        // Pair must already be enabled once both fields have text, before any click.
        assertTrue(pair.isEnabled)
        pair.performClick()
        AppRun.idle()
        // The recorded step is pair, the network name, the password, then the auto-pairing flag,
        // which is false for this manual pairing.
        assertTrue(core.calls.contains("pair clinic-net s3cret false"))
    }

    /** D2: show_qr opens the QR screen for result 10 and draws the core's code; back asks to leave. */
    @Test
    fun d2_showQr() {
        val core = PairRec()
        AppRun.api.mockDevicePairingController = core
        // The forResult parameter must become the request code, 10 here, of the start it causes.
        AppRun.dispatch("tyto://show_qr?forResult=10")
        val started = shadowOf(front).nextStartedActivityForResult
        assertEquals(10, started.requestCode)
        // Robolectric only records the start, so the test launches the intent itself to inspect
        // the QR screen.
        val qr = AppRun.start(started.intent) as DevicePairingQrActivity
        // A drawable on the image shows the core's data was turned into a picture.
        assertNotNull(qr.findViewById<ImageView>(R.id.ivQrCode).drawable)
        qr.onBackPressed()
        // Back must ask the core whether to leave (the leave? entry), not leave directly.
        assertTrue(core.calls.contains("leave?"))
    }

    /** D3: the core's device_searching alert is shown over the screen in front. */
    @Test
    fun d3_deviceSearchingAlert() {
        AppRun.dispatch("tyto://device_searching")
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog must be of this type and still showing.
        assertTrue(dialog is DeviceSearchingDialog && dialog.isShowing)
    }

    /** D4: the device link starts by handing the core the app's conference client, once. */
    @Test
    fun d4_deviceDataLink() {
        val clients = mutableListOf<WebRTCPlatformClient>()
        AppRun.api.mockDeviceController = object : DeviceController() {
            // Every client handed in is kept, so a second hand-off would show up as a second
            // entry.
            override fun initSession(client: WebRTCPlatformClient?) { clients += client!! }
            override fun getConferenceSessionId() = ""
            override fun isDeviceConnected(listener: DataListener<Boolean>?) {}
            override fun isDeviceConnectedSync() = false
            override fun subscribeOnDeviceStatus(listener: DataListener<RemotePeerState>?, key: String?) {}
            override fun unsubscribeOnDeviceStatus(key: String?) {}
            override fun failedToStartConference(error: String?) {}
            override fun setPlayingInstructionState(isPlaying: Boolean) {}
            override fun setHelpBlockStatus(isBlocked: Boolean) {}
            override fun getCurrentDeviceConnectionStatus() = ""
            override fun getDeviceOwnership() = ""
        }
        // The service is a single shared instance, not one created for this test.
        val link = TytoDeviceConferenceControlService.instance
        // one service for the process: start this test's link afresh
        TytoDeviceConferenceControlService::class.java.getDeclaredField("conferenceClient").apply { isAccessible = true }.set(link, null)
        link.onCreate(AppRun.app)
        // onCreate runs twice on purpose: the second call must not hand over another client, so
        // the count stays at 1.
        link.onCreate(AppRun.app)
        assertEquals(1, clients.size)
        // The client handed over must be the app's own DeviceConferenceClient.
        assertTrue(clients[0] is DeviceConferenceClient)
    }
}
