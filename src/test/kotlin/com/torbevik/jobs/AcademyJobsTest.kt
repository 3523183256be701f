package com.torbevik.jobs

import android.widget.TextView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.generated.Tutorial
import com.torbevik.ui.academy.AcademyContinueDialog
import com.torbevik.ui.academy.AcademySplashActivity
import com.torbevik.ui.academy.AcademySubstepCheckupActivity
import com.torbevik.ui.academy.AcademySubstepIntroActivity
import com.torbevik.ui.main.HelpTutorialActivity
import com.torbevik.ui.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AcademyJobsTest {

    /** J1: the drawer's academy URL reaches the core, which opens the splash; the continue dialog URL shows its dialog. */
    @Test
    fun j1_academyOpensItsSplashAndContinueDialog() {
        Run4.started()
        AppRun.dispatch("tyto://academy_controller")
        val splash = AppRun.follow()
        assertTrue(splash is AcademySplashActivity)
        AppRun.dispatch("tyto://academy_continue_dialog")
        assertTrue(Run4.until { splash!!.fragmentManager.findFragmentByTag("Continue Academy") is AcademyContinueDialog })
    }

    /** J2: a lesson step the core opens shows its step title. */
    @Test
    fun j2_lessonStepShowsItsTitle() {
        val intro = Run4.open("tyto://academy_substep_intro") as AcademySubstepIntroActivity
        assertEquals(intro.presenter.getTitleString(), intro.findViewById<TextView>(R.id.tv_exam_name).text.toString())
        assertFalse(intro.isFinishing)
    }

    /** J3: the hands-on checkup screen opens and waits for the device. */
    @Test
    fun j3_checkupWaitsForTheDevice() {
        val checkup = Run4.open("tyto://academy_substep_checkup") as AcademySubstepCheckupActivity
        assertFalse(checkup.isFinishing)
    }

    /** J4: a tutorial picked on the help screen opens the video player with its URL. */
    @Test
    fun j4_tutorialOpensThePlayer() {
        val help = Run4.open("tyto://help") as HelpTutorialActivity
        help.presenter.playTutorial(Tutorial(0, "https://videos.example/ear.mp4"))
        AppRun.idle()
        val player = AppRun.follow()
        assertTrue(player is PlayerActivity)
        assertEquals("https://videos.example/ear.mp4", player!!.intent.getStringExtra("video_url"))
        assertFalse(player.isFinishing)
    }
}
