package com.torbevik.jobs

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import com.google.android.material.navigation.NavigationView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.di.module.neutral
import com.torbevik.generated.LanguageEntry
import com.torbevik.generated.Languages
import com.torbevik.generated.OrganizationAndLanguages
import com.torbevik.generated.SettingsController
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.ui.about.AboutActivity
import com.torbevik.ui.base.localization.Localization
import com.torbevik.ui.debug.DebugSettingsActivity
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.settings.LanguageSettingsActivity
import com.torbevik.ui.settings.PersonalSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.spy
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs K1-K4 and K6: personal settings, language, about, debug settings, outside actions. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * seen collects what the app asked of the core; K3 looks for "manual" in it.
     */
    private lateinit var login: SeenLogin

    @Before
    fun coreUp() {
        // The core counts as initialized here, unlike the cold start in StartJobsTest.
        ApiInitHelper.setInitialized(true)
        login = SeenLogin.install()
        AppRun.started()
    }

    /**
     * Opens main, fires a drawer item and returns the activity that item started.
     */
    private fun fromDrawer(item: Int): android.app.Activity {
        AppRun.dispatch("tyto://main")
        val main = AppRun.follow() as MainActivity
        // performIdentifierAction runs the item's action as a tap would, without opening the
        // drawer.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(item, 0)
        AppRun.idle()
        return AppRun.follow()!!
    }

    /** K1: personal settings open from the drawer; choosing another weight unit is saved without an error. */
    @Test
    fun personalSettings() {
        val screen = fromDrawer(R.id.nav_personal_settings)
        assertTrue(screen is PersonalSettingsActivity)
        val weight = screen.findViewById<Spinner>(R.id.weightSpinner)
        // Picks the next unit and wraps at the end: with 2 units at position 1, (1+1)%2 = 0. The
        // choice always changes when there are at least 2 items.
        weight.setSelection((weight.selectedItemPosition + 1) % weight.count)
        AppRun.idle()
        // No toast means no save error was shown; this relies on no earlier toast in the test.
        assertNull(ShadowToast.getLatestToast())
        assertTrue(!screen.isFinishing)
    }

    /** K2: a language picked and applied is told to the core, and the coming restart is noted as a language change. */
    @Test
    fun languageSettings() {
        val english = LanguageEntry("English", 1, Localization.ENGLISH_CODE, "English", "ltr")
        val spanish = LanguageEntry("Spanish", 2, Localization.SPANISH_CODE, "Español", "ltr")
        // The spy runs the graph's real controller except where it is stubbed below.
        val settings = AppRun.inGraph<SettingsController>("provideSettingsControllerProvider") { spy(it) }
        // doReturn avoids calling the real getter, which when(spy.organizationAndLanguages) would
        // do.
        doReturn(OrganizationAndLanguages(neutral(), Languages(arrayListOf(english, spanish), english))).`when`(settings).organizationAndLanguages
        AppRun.app.settingsController = settings
        val screen = fromDrawer(R.id.nav_user_language)
        assertTrue(screen is LanguageSettingsActivity)
        val choices = screen.findViewById<RadioGroup>(R.id.rg_languages)
        // English is the current language, so its button starts checked.
        assertEquals(english.displayName, (choices.findViewById<RadioButton>(choices.checkedRadioButtonId)).text)
        (choices.getChildAt(1) as RadioButton).performClick()
        screen.findViewById<Button>(R.id.btn_apply).performClick()
        verify(settings).languageWasChangedTo(spanish)
        // The flag must be set before the restart, since the next start reads it.
        assertTrue(AppRun.app.storageHelper.isRestartedByLanguageChange)
    }

    /** K3: about opens from the login screen's help icon; its user guide asks the core for the manual. */
    @Test
    fun about() {
        AppRun.dispatch("tyto://login")
        val loginScreen = AppRun.follow()!!
        loginScreen.findViewById<android.view.View>(R.id.imgHelp).performClick()
        AppRun.idle()
        val about = AppRun.follow()!!
        assertTrue(about is AboutActivity)
        about.findViewById<android.view.View>(R.id.tv_user_guide).performClick()
        AppRun.idle()
        assertTrue("manual" in login.seen)
    }

    /** K4: unticking push notifications on the debug screen stores push as disabled. */
    @Test
    fun debugSettings() {
        AppRun.dispatch("tyto://debug_settings")
        val screen = AppRun.follow()!!
        assertTrue(screen is DebugSettingsActivity)
        val push = screen.findViewById<CheckBox>(R.id.disablePushNotifications)
        // Push starts ticked, so one click unticks it.
        assertTrue(push.isChecked)
        push.performClick()
        AppRun.idle()
        assertTrue(AppRun.app.storageHelper.shouldDisablePushNotification)
    }

    /** K6: the core's "open external app" URL opens the decoded link in another app on a new task. */
    @Test
    fun openLinkOutside() {
        AppRun.dispatch("tyto://open_external_app?external_uri=https%3A%2F%2Fexample.org%2Fhelp")
        val view = AppRun.started().last()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/help", view.dataString)
        // The mask checks only NEW_TASK, so other flags on the intent are allowed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
