/*
 * Tests for the URL router's processors, reached through the app dispatcher. They cover forResult
 * becoming a request code, external links with no handler, dialing, app settings, store rating and
 * go back. Each test marks the core initialized and calls AppRun.started() up front. The later
 * checks that nothing was started rely on that list holding only what the test itself caused.
 */
package com.torbevik.rules

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.torbevik.AppRun
import com.torbevik.TorbeVikApplication
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.ui.main.HelpTutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The router's processors as the start, settings and outside-action jobs use them: forResult, unknown URLs, external links, call, settings, rating, go back. */
@RunWith(RobolectricTestRunner::class)
class EntryRouteRulesTest {
    /**
     * Looked up through the app component on each read rather than kept.
     */
    private val dispatcher get() = TorbeVikApplication.appComponent.dispatcher()

    @Before
    fun coreUp() {
        ApiInitHelper.setInitialized(true)
        AppRun.started()
    }

    private fun about() = AppRun.open("tyto://about")

    @Test
    fun forResultFromAnActivityIsARequestCode() {
        val about = about()
        // Dispatching with an activity as the source turns forResult=7 into a request code. The
        // flag itself is stripped from the extras, while other query values such as topic pass
        // through.
        dispatcher.dispatchUrl("tyto://help?forResult=7&topic=ear", about)
        val started = shadowOf(about).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        assertEquals(HelpTutorialActivity::class.java.name, started.intent.component!!.className)
        assertEquals("ear", started.intent.getStringExtra("topic"))
        assertFalse(started.intent.hasExtra("forResult"))
    }

    @Test
    fun externalUriWithNoAppToOpenItShowsAToast() {
        // The link arrives URL-encoded in the path, and the toast shows it decoded.
        AppRun.dispatch("tyto://external_uri/https%3A%2F%2Fexample.org%2Fa.pdf?mime_type=application/pdf")
        assertNull(AppRun.started().lastOrNull())
        assertEquals("Cannot open link: https://example.org/a.pdf", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun callProviderDialsTheNumber() {
        about()
        // The phone_number query value becomes a tel: URI on an ACTION_DIAL intent.
        AppRun.dispatch("tyto://exam_forward_sent_flow_controller_dialog_call_provider?phone_number=5551234")
        val dial = AppRun.started().last()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5551234", dial.dataString)
    }

    @Test
    fun appSettingsOpenThisPackagesDetails() {
        AppRun.dispatch("tyto://settings/application_details_settings")
        val settings = AppRun.started().last()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        // The data URI names this app's own package.
        assertEquals("package:" + AppRun.app.packageName, settings.dataString)
    }

    @Test
    fun rateAppOpensTheStoreASecondLater() {
        about()
        AppRun.dispatch("tyto://rate_app")
        // Nothing starts at once. The store intent appears only after one second of main-looper
        // time.
        assertNull(AppRun.started().lastOrNull())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("market://details?id=" + AppRun.app.packageName, AppRun.started().last().dataString)
    }

    @Test
    fun goBackWithoutOkLeavesTheResultUnset() {
        val about = about()
        // go_back finishes the current screen. Without an ok flag the result stays
        // RESULT_CANCELED.
        AppRun.dispatch("tyto://go_back")
        assertTrue(about.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(about).resultCode)
    }
}
