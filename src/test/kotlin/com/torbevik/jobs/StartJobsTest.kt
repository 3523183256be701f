package com.torbevik.jobs

import android.content.Intent
import android.net.ConnectivityManager
import com.torbevik.AppRun
import com.torbevik.TorbeVikApplication
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.ui.login.LoginActivity
import com.torbevik.ui.splash.DeepLinkActivity
import com.torbevik.ui.splash.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs A1-A5: bootstrap, launcher, splash, deep link, restart. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @Before
    fun coldStart() {
        ApiInitHelper.setInitialized(false)
        AppRun.started()
    }

    /** A1: the process comes up and the initializers ran. */
    @Test
    fun bootstrap() {
        assertSame(TorbeVikApplication.instance, AppRun.app)
        // the connectivity initializer listens for network changes for the life of the app
        assertTrue(shadowOf(AppRun.app).registeredReceivers.any { it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) })
    }

    /** A2: the launcher icon opens LaunchActivity, which starts the splash. */
    @Test
    fun launcherOpensSplash() {
        AppRun.launch()
        assertEquals(SplashScreenActivity::class.java.name, AppRun.started().last().component!!.className)
    }

    /** A3: the splash initializes the core and, with no user logged in, opens login on a new task and closes. */
    @Test
    fun splashInitsCoreAndOpensLogin() {
        val splash = AppRun.start(Intent(AppRun.app, SplashScreenActivity::class.java))
        assertTrue(ApiInitHelper.isInitialized())
        val login = AppRun.started().last()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(splash.isFinishing)
    }

    /** A4: a link given to DeepLinkActivity reaches the splash on a clean task, which hands it to the core. */
    @Test
    fun deepLinkGoesThroughSplashToCore() {
        AppRun.app.storageHelper.setOrganizationUrl("https://org.example")
        val link = "https://app.example/visit?id=7"
        AppRun.start(Intent(AppRun.app, DeepLinkActivity::class.java).putExtra("data", link))
        val splash = AppRun.started().last()
        assertEquals("/visit", splash.data!!.path)
        assertEquals("7", splash.data!!.getQueryParameter("id"))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        AppRun.start(splash)
        // a link clears the stored organization; the core stand-in answers the link with login
        assertEquals("", AppRun.app.storageHelper.organizationUrl)
        assertEquals(LoginActivity::class.java.name, AppRun.started().last().component!!.className)
    }

    /** A4: a second link delivered to the open DeepLinkActivity is the one handed on to the splash. */
    @Test
    fun secondDeepLinkGoesThroughSplash() {
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(AppRun.app, DeepLinkActivity::class.java).putExtra("data", "https://app.example/visit?id=7")).setup()
        AppRun.started()
        deepLink.newIntent(Intent(AppRun.app, DeepLinkActivity::class.java).putExtra("data", "https://app.example/visit?id=8"))
        assertEquals("8", AppRun.started().last().data!!.getQueryParameter("id"))
    }

    /** A5: the app's tyto://restart clears the core's init, reopens the splash on a clean task and ends the process. */
    @Test
    fun restartReopensSplash() {
        ApiInitHelper.setInitialized(true)
        val exitStatus = AppRun.exitStatus { AppRun.dispatch("tyto://restart") }
        assertEquals(0, exitStatus)
        assertFalse(ApiInitHelper.isInitialized())
        val splash = AppRun.started().last()
        assertEquals(SplashScreenActivity::class.java.name, splash.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
