package com.torbevik.rules

import android.app.Activity
import android.content.Context
import android.widget.Button
import android.widget.EditText
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.data.RxBus
import com.torbevik.di.module.EmptyApi
import com.torbevik.di.module.NativeApiStub
import com.torbevik.generated.TytoBus
import com.torbevik.jobs.PairingJobsTest.PairRec
import com.torbevik.jobs.T2Run
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** What the core relies on (N2) and the pairing screen's guards (D1). */
@RunWith(RobolectricTestRunner::class)
class PlatformRulesTest {
    private val core get() = TorbeVikApplication.appComponent.api() as NativeApiStub
    private fun prefs(name: String) = AppRun.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun aDebugServerAddressMovesIntoTheUserStorageOnce() {
        prefs("torbevik-debug-storage").edit().putString("server_url", "https://debug.example").commit()
        assertEquals("https://debug.example", core.storageHelper.serverUrl)
        assertFalse(prefs("torbevik-debug-storage").contains("server_url"))
        core.storageHelper.serverUrl = "https://prod.example"
        assertEquals("https://prod.example", core.storageHelper.serverUrl)
    }

    @Test
    fun unreadableSurveyDataReadsAsNone() {
        prefs("torbevik-user-storage").edit().putString("survey_token", "[1,2]").commit()
        assertTrue(core.storageHelper.pnSurveyData.isEmpty())
    }

    private fun pairingScreen(pairing: PairRec): Activity {
        T2Run.boot()
        (TorbeVikApplication.appComponent.api() as EmptyApi).mockDevicePairingController = pairing
        return T2Run.open("tyto://pairing_screen")
    }

    @Test
    fun pairingWithoutANetworkNameOnlyAsksForIt() {
        val pairing = PairRec()
        val activity = pairingScreen(pairing)
        activity.findViewById<EditText>(R.id.edtSsid).setText("")
        activity.findViewById<EditText>(R.id.edtWifiPassword).setText("s3cret")
        activity.findViewById<Button>(R.id.btnPair).performClick()
        assertEquals(activity.getString(R.string.spesifiy_wifi_name_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(pairing.calls.none { it.startsWith("pair") })
    }

    @Test
    fun deviceStatusRefreshesTheConnectionAlertUntilItWasShown() {
        val pairing = PairRec(alertShown = false)
        pairingScreen(pairing)
        pairing.calls.clear()
        val coreBus: TytoBus = RxBus
        coreBus.publish("td_status_changed")
        AppRun.idle()
        assertEquals(listOf("alert true"), pairing.calls.filter { it.startsWith("alert") })
    }
}
