package com.torbevik.jobs

import android.content.Intent
import com.torbevik.AppRun
import com.torbevik.TorbeVikApplication
import com.torbevik.di.module.NativeApiStub
import com.torbevik.ui.main.WhatToDoNextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

/** N1-N3: the URL router, the platform services the core calls, the application facade. */
@RunWith(RobolectricTestRunner::class)
class ApiJobsTest {
    private lateinit var front: android.app.Activity

    @Before
    fun start() { front = AppRun.boot() }

    /** N1: the router knows its URLs, and hands an encoded outside link to the system to view. */
    @Test
    fun n1_urlRouter() {
        val dispatcher = TorbeVikApplication.appComponent.dispatcher()
        // A query string does not stop a known URL from being supported.
        assertTrue(dispatcher.isUrlSupported("tyto://start_session?patient_id=1"))
        assertFalse(dispatcher.isUrlSupported("tyto://no_such_screen"))
        val link = "https://example.org/help?topic=pairing"
        // Encoded so the link's slashes and '?' stay within one path segment; the toast shows it
        // decoded.
        AppRun.dispatch("tyto://external_uri/" + URLEncoder.encode(link, "UTF-8"))
        // no viewer is installed here: the app says so with the decoded link
        assertEquals("Cannot open link: $link", ShadowToast.getTextOfLatestToast())
    }

    /** N2: the core's URL callback opens screens, and its storage keeps what the core stores. */
    @Test
    fun n2_platformServices() {
        val core = TorbeVikApplication.appComponent.api() as NativeApiStub
        // Throws if the app registered no URL callback.
        core.dispatchUrlCallback!!.dispatchUrl("tyto://what_to_do_next?patient_id=4")
        AppRun.idle()
        val intent = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(WhatToDoNextActivity::class.java.name, intent.component!!.className)
        assertEquals("4", intent.getStringExtra("patient_id"))
        core.storageHelper.setPNSurveyData(hashMapOf("survey_token" to "t-9"))
        // Maps compare by content, so a map with the same entry passes.
        assertEquals(hashMapOf("survey_token" to "t-9"), core.storageHelper.pnSurveyData)
    }

    /** N3: the core's go_back finishes the screen in front with the app's OK result code. */
    @Test
    fun n3_finishCurrentActivity() {
        // result_code_ok=1 gives 10, the app's own OK code, unlike Activity.RESULT_OK, which is
        // -1.
        AppRun.dispatch("tyto://go_back?result_code_ok=1")
        // front is the login screen that boot() ended on.
        assertTrue(front.isFinishing)
        assertEquals(10, shadowOf(front).resultCode)
    }
}
