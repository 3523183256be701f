/*
 * Checks the start-up activities under Robolectric: LaunchActivity, SplashScreenActivity's choice
 * of next screen, and DeepLinkActivity. Each test starts an activity through AppRun and reads the
 * intents it launched from AppRun.started(), whose last entry is the newest. coldStart marks the
 * core as not initialized before each test, so the splash takes its uninitialized path unless a
 * test sets it back.
 */
package com.torbevik.rules

import android.content.Intent
import android.net.Uri
import com.torbevik.AppRun
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.jobs.SeenLogin
import com.torbevik.ui.login.LoginActivity
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.splash.DeepLinkActivity
import com.torbevik.ui.splash.LaunchActivity
import com.torbevik.ui.splash.SplashScreenActivity
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start's branches: launcher brought to front, splash's choice of first screen, deep-link referrer. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {
    @Before
    fun coldStart() {
        ApiInitHelper.setInitialized(false)
        AppRun.started()
    }

    /**
     * Starts the splash with the given string extras and returns the last intent it started.
     * Splash tests therefore inspect what the splash would open, without opening it.
     */
    private fun splash(vararg extras: Pair<String, String>): Intent {
        val intent = Intent(AppRun.app, SplashScreenActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        AppRun.start(intent)
        return AppRun.started().last()
    }

    @Test
    fun launcherBroughtToFrontOnlyCloses() {
        // Brought to front, LaunchActivity finishes at once and starts nothing.
        val intent = Intent(AppRun.app, LaunchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        assertTrue(AppRun.start(intent).isFinishing)
        assertNull(AppRun.started().lastOrNull())
    }

    @Test
    fun autoLoginFromSplashLogsInSilently() {
        // The splash passes the auto-login extra on. Starting that intent with SeenLogin installed
        // records a silent login and ends on MainActivity.
        val login = splash("SHOULD_TRY_TO_AUTO_LOGIN" to "1")
        assertTrue(login.hasExtra("SHOULD_TRY_TO_AUTO_LOGIN"))
        val seen = SeenLogin.install()
        AppRun.start(login)
        assertTrue("silent" in seen.seen)
        assertEquals(MainActivity::class.java.name, AppRun.started().last().component!!.className)
    }

    @Test
    fun pushMessageReachesLoginEncoded() {
        // The title and message reach LoginActivity form-encoded: spaces become plus signs and the
        // ampersand becomes %26.
        val login = splash("SHOW_NOTIFICATION" to "1", "NOTIFICATION_TITLE" to "Visit ready", "NOTIFICATION_MESSAGE" to "Dr A & Dr B")
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals("Visit+ready", login.getStringExtra("NOTIFICATION_TITLE"))
        assertEquals("Dr+A+%26+Dr+B", login.getStringExtra("NOTIFICATION_MESSAGE"))
    }

    @Test
    fun surveyFromPushOpensTheSurveyScreen() {
        // A survey push opens SurveyByTokenActivity with the token passed through unchanged.
        val survey = splash("OPEN_SURVEY_SCREEN" to "1", "token" to "t1")
        assertEquals(SurveyByTokenActivity::class.java.name, survey.component!!.className)
        assertEquals("t1", survey.getStringExtra("token"))
    }

    @Test
    fun initializedCoreGoesStraightToLogin() {
        // With the core already initialized, the splash goes to LoginActivity and finishes itself.
        ApiInitHelper.setInitialized(true)
        val splash = AppRun.start(Intent(AppRun.app, SplashScreenActivity::class.java))
        assertEquals(LoginActivity::class.java.name, AppRun.started().last().component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun deepLinkCarriesItsReferrerAsReturnUrl() {
        // The referrer extra is appended to the deep link as returnUrl, and the link's own id
        // parameter is kept.
        val intent = Intent(AppRun.app, DeepLinkActivity::class.java)
            .setData(Uri.parse("https://app.example/visit?id=7"))
            .putExtra(Intent.EXTRA_REFERRER, Uri.parse("https://ref.example"))
        AppRun.start(intent)
        val link = AppRun.started().last().data!!
        assertEquals("7", link.getQueryParameter("id"))
        assertEquals("https://ref.example", link.getQueryParameter("returnUrl"))
    }
}
