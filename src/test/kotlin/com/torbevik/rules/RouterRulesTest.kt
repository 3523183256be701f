/*
 * Tests the router's UrlMatcher and the dispatch of tyto URLs through AppRun. extractKeys matches
 * a URL against a pattern and fills a map with the {placeholder} segments and the query
 * parameters; isMatch only compares the two. Dispatch tests read the intent Robolectric records as
 * started. The outside-link test registers a viewer with the shadow package manager, so https
 * links have a handler and mailto links have none.
 */
package com.torbevik.rules

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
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
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

/** The router (N1): URL matching and parameters, how an activity URL becomes an intent, and outside links. */
@RunWith(RobolectricTestRunner::class)
class RouterRulesTest {
    @Test
    fun literalSegmentsIgnoreCaseWildcardsKeepItAndTheQueryBecomesKeys() {
        val keys = mutableMapOf<String, String>()
        assertTrue(UrlMatcher.extractKeys("TYTO://Update_Settings/generalTexts/AbC?is_connected=true&flag&a=b=c",
            "tyto://update_settings/generalTexts/{general_text_overrides}", keys))
        // The scheme and literal segments match despite different case, and the wildcard keeps AbC
        // as typed. "flag" has no value and a=b=c has a second equals sign, so neither adds a key,
        // leaving two.
        assertEquals(mapOf("general_text_overrides" to "AbC", "is_connected" to "true"), keys)
    }

    @Test
    fun segmentCountsMustAgreeButATrailingSlashDoesNotCount() {
        // An extra URL segment fails the match. A trailing slash on the URL and a query on the
        // pattern are both ignored. An empty URL does not match.
        assertFalse(UrlMatcher.isMatch("tyto://start_session/5", "tyto://start_session"))
        assertTrue(UrlMatcher.isMatch("tyto://start_session/", "tyto://start_session?patient_id"))
        assertFalse(UrlMatcher.isMatch("", "tyto://start_session"))
    }

    @Test
    fun aFailedMatchLeavesNoKeysBehind() {
        val keys = mutableMapOf("stale" to "1")
        // A mismatch on the last segment leaves the map empty, and the stale entry is gone too.
        assertFalse(UrlMatcher.extractKeys("tyto://device_pairing/x/decline", "tyto://device_pairing/{id}/accept", keys))
        assertTrue(keys.isEmpty())
    }

    @Test
    fun forResultWithoutAScreenInFrontStartsANewTaskAndIsNoExtra() {
        // With no screen in front, the started intent carries FLAG_ACTIVITY_NEW_TASK. forResult=10
        // becomes no extra, while other parameters such as source become string extras.
        AppRun.dispatch("tyto://show_qr?forResult=10&source=push")
        val intent = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(DevicePairingQrActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertNull(intent.getStringExtra("forResult"))
        assertEquals("push", intent.getStringExtra("source"))
    }

    @Test
    fun anExternalUriOpensWhatHandlesItDroppingATypeNoneHandlesElseSaysSo() {
        AppRun.launch()
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.Viewer")
        shadowOf(AppRun.app.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(AppRun.app.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        // Activities started by launch are cleared, so the next one read belongs to the link.
        shadowOf(AppRun.app).clearNextStartedActivities()
        // The target URL is encoded into one path segment. The router is expected to decode it and
        // open it in the registered viewer. It drops the mime_type, since the viewer's filter
        // declares no type.
        AppRun.dispatch("tyto://external_uri/" + URLEncoder.encode("https://example.com/a?b=1", "UTF-8") + "?mime_type=application/pdf")
        val opened = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(Uri.parse("https://example.com/a?b=1"), opened.data)
        assertNull(opened.type)
        // An encoded mailto address. No registered activity handles it, so nothing starts and a
        // toast names the decoded link.
        AppRun.dispatch("tyto://external_uri/mailto%3Aa%40example.com")
        assertNull(shadowOf(AppRun.app).nextStartedActivity)
        assertEquals("Cannot open link: mailto:a@example.com", ShadowToast.getTextOfLatestToast())
    }
}
