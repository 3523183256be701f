package com.torbevik.rules

import com.torbevik.AppRun
import com.torbevik.generated.AcademyContinueController
import com.torbevik.ui.academy.AcademySplashPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AcademyRulesTest {

    /** The core's welcome-flow controller, as the core would answer, with the calls it gets kept. */
    private class Welcome(val needed: Boolean, val dispatched: Boolean) : AcademyContinueController() {
        val calls = mutableListOf<String>()
        override fun isNeedOpenWelcomeScreen() = needed
        override fun isWelcomeScreenDispatched() = dispatched
        override fun callNext() { calls += "next" }
        override fun callDiscard() { calls += "discard" }
    }

    /**
     * A fresh presenter is made for each call, so nothing carries over between calls, and all of
     * them share the Welcome that notes the calls.
     */
    private fun splash(welcome: Welcome) = AcademySplashPresenter().apply {
        controller = AppRun.api.academyController
        academyContinueController = welcome
    }

    /** Splash (returning user): continue drops a dispatched welcome screen, back lets it go on; neither touches one not needed. */
    @Test
    fun welcomeScreenOnContinueAndBack() {
        // When the welcome screen is both needed and dispatched, continue discards it and back
        // lets it go on.
        val pending = Welcome(needed = true, dispatched = true)
        splash(pending).continueAcademy()
        splash(pending).discard()
        // The order matters: the discard from continue is noted before the next from back.
        assertEquals(listOf("discard", "next"), pending.calls)

        val notDispatched = Welcome(needed = true, dispatched = false)
        splash(notDispatched).continueAcademy()
        splash(notDispatched).discard()
        val notNeeded = Welcome(needed = false, dispatched = true)
        splash(notNeeded).continueAcademy()
        splash(notNeeded).discard()
        // If either flag is false, neither action reaches the controller.
        assertEquals(emptyList<String>(), notDispatched.calls + notNeeded.calls)
    }
}
