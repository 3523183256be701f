/*
 * Opens the pairing screen through AppRun with a recording PairRec as the device pairing
 * controller, then checks two of the screen's guards. An empty network name only shows a toast and
 * starts no pairing call. A status event published on the core's bus refreshes the connection
 * alert while that alert has not yet been shown.
 */
package com.torbevik.rules

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.data.RxBus
import com.torbevik.generated.TytoBus
import com.torbevik.jobs.PairingJobsTest.PairRec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The pairing screen's guards (D1). */
@RunWith(RobolectricTestRunner::class)
class PlatformRulesTest {
    private fun pairingScreen(pairing: PairRec): Activity {
        AppRun.boot()
        // The recorder is set before the screen opens, so the screen starts with it in place.
        AppRun.api.mockDevicePairingController = pairing
        return AppRun.open("tyto://pairing_screen")
    }

    @Test
    fun pairingWithoutANetworkNameOnlyAsksForIt() {
        val pairing = PairRec()
        val activity = pairingScreen(pairing)
        activity.findViewById<EditText>(R.id.edtSsid).setText("")
        activity.findViewById<EditText>(R.id.edtWifiPassword).setText("s3cret")
        activity.findViewById<Button>(R.id.btnPair).performClick()
        assertEquals(activity.getString(R.string.spesifiy_wifi_name_toast), ShadowToast.getTextOfLatestToast())
        // PairRec records each call as a string; no entry starting with "pair" means no pairing
        // was attempted.
        assertTrue(pairing.calls.none { it.startsWith("pair") })
    }

    @Test
    fun deviceStatusRefreshesTheConnectionAlertUntilItWasShown() {
        val pairing = PairRec(alertShown = false)
        pairingScreen(pairing)
        // Calls made while the screen opened are cleared, so only those the status event causes
        // are counted.
        pairing.calls.clear()
        val coreBus: TytoBus = RxBus
        coreBus.publish("td_status_changed")
        // Runs any work the event queued before the check.
        AppRun.idle()
        assertEquals(listOf("alert true"), pairing.calls.filter { it.startsWith("alert") })
    }
}
