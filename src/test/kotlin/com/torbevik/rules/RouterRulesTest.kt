package com.torbevik.rules

import android.content.Intent
import com.torbevik.AppRun
import com.torbevik.ui.device_pairing.DevicePairingQrActivity
import com.torbevik.ui.router.UrlMatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The router (N1): URL matching and parameters, and how an activity URL becomes an intent. */
@RunWith(RobolectricTestRunner::class)
class RouterRulesTest {
    @Test
    fun literalSegmentsIgnoreCaseWildcardsKeepItAndTheQueryBecomesKeys() {
        val keys = mutableMapOf<String, String>()
        assertTrue(UrlMatcher.extractKeys("TYTO://Update_Settings/generalTexts/AbC?is_connected=true&flag&a=b=c",
            "tyto://update_settings/generalTexts/{general_text_overrides}", keys))
        assertEquals(mapOf("general_text_overrides" to "AbC", "is_connected" to "true"), keys)
    }

    @Test
    fun segmentCountsMustAgreeButATrailingSlashDoesNotCount() {
        assertFalse(UrlMatcher.isMatch("tyto://start_session/5", "tyto://start_session"))
        assertTrue(UrlMatcher.isMatch("tyto://start_session/", "tyto://start_session?patient_id"))
        assertFalse(UrlMatcher.isMatch("", "tyto://start_session"))
    }

    @Test
    fun aFailedMatchLeavesNoKeysBehind() {
        val keys = mutableMapOf("stale" to "1")
        assertFalse(UrlMatcher.extractKeys("tyto://device_pairing/x/decline", "tyto://device_pairing/{id}/accept", keys))
        assertTrue(keys.isEmpty())
    }

    @Test
    fun forResultWithoutAScreenInFrontStartsANewTaskAndIsNoExtra() {
        AppRun.dispatch("tyto://show_qr?forResult=10&source=push")
        val intent = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(DevicePairingQrActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertNull(intent.getStringExtra("forResult"))
        assertEquals("push", intent.getStringExtra("source"))
    }
}
