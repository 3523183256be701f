package com.torbevik.jobs

import android.widget.TextView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.di.module.neutral
import com.torbevik.generated.AcademyCheckup
import com.torbevik.generated.AcademyController
import com.torbevik.generated.AcademySubStep
import com.torbevik.generated.CheckupListener
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.Tutorial
import com.torbevik.ui.academy.AcademyContinueDialog
import com.torbevik.ui.academy.AcademySplashActivity
import com.torbevik.ui.academy.AcademySubstepIntroActivity
import com.torbevik.ui.main.HelpTutorialActivity
import com.torbevik.ui.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.never
import org.mockito.Mockito.spy
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AcademyJobsTest {
    /**
     * Runs before every test, so each test starts from a freshly booted app. The front activity
     * that boot returns is not kept here.
     */
    @Before
    fun start() { AppRun.boot() }


    /** J1: the drawer's academy URL reaches the core, which opens the splash; the continue dialog URL shows its dialog. */
    @Test
    fun j1_academyOpensItsSplashAndContinueDialog() {
        AppRun.dispatch("tyto://academy_controller")
        // follow returns a nullable activity, the one the dispatch led to. The type check below
        // fails for null or for any screen other than the splash.
        val splash = AppRun.follow()
        assertTrue(splash is AcademySplashActivity)
        AppRun.dispatch("tyto://academy_continue_dialog")
        // The tag lookup runs inside AppRun.until rather than once, so a dialog the splash adds
        // after dispatch returns still satisfies it.
        assertTrue(AppRun.until { splash!!.fragmentManager.findFragmentByTag("Continue Academy") is AcademyContinueDialog })
    }

    /** J2: a lesson step the core opens shows its step title. */
    @Test
    fun j2_lessonStepShowsItsTitle() {
        val intro = AppRun.open("tyto://academy_substep_intro") as AcademySubstepIntroActivity
        // The expected text is taken from the presenter itself, so the check holds for whatever
        // title the step supplies.
        assertEquals(intro.presenter.getTitleString(), intro.findViewById<TextView>(R.id.tv_exam_name).text.toString())
        assertFalse(intro.isFinishing)
    }

    /** J3: the device reports the lesson's checkup recorded and then left: the app asks the core for the next substep. */
    @Test
    fun j3_aRecordedCheckupMovesTheLessonOn() {
        // The provider is swapped before the screen opens so that the screen receives this spy.
        // Its academySubStep is stubbed with an EAR checkup, matching the checkupType in the
        // statuses sent below.
        val core = AppRun.inGraph<AcademyController>("provideAcademyControllerProvider") {
            spy(it).also { c -> doReturn(neutral<AcademySubStep>().apply { checkup = AcademyCheckup("EAR") }).`when`(c).academySubStep }
        }
        AppRun.open("tyto://academy_substep_checkup")
        val device = ArgumentCaptor.forClass(CheckupListener::class.java)
        verify(core).listenToCheckupStatus(device.capture())
        device.value.onCheckupStatus(CheckupViewType.DEVICE_CONTROL, """{"body":{"checkupType":"EAR","previousCheckupType":"OFF","recordMode":"RECORD","lastRecordId":"7_EAR"}}""", null)
        // A status that only records EAR (RECORD mode with a record id) must not move the lesson
        // on yet.
        verify(core, never()).moveToNextSubStepFromCheckup()
        device.value.onCheckupStatus(CheckupViewType.DEVICE_CONTROL, """{"body":{"checkupType":"OFF","previousCheckupType":"EAR"}}""", null)
        // The move is expected only after the device leaves EAR, reported as checkupType OFF with
        // previousCheckupType EAR.
        verify(core).moveToNextSubStepFromCheckup()
    }

    /** J4: a tutorial picked on the help screen opens the video player with its URL. */
    @Test
    fun j4_tutorialOpensThePlayer() {
        val help = AppRun.open("tyto://help") as HelpTutorialActivity
        // playTutorial is called on the presenter directly rather than through the list. The URL
        // must arrive unchanged in the player's video_url extra.
        help.presenter.playTutorial(Tutorial(0, "https://videos.example/ear.mp4"))
        AppRun.idle()
        val player = AppRun.follow()
        assertTrue(player is PlayerActivity)
        assertEquals("https://videos.example/ear.mp4", player!!.intent.getStringExtra("video_url"))
        assertFalse(player.isFinishing)
    }
}
