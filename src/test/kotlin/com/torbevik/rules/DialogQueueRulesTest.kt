/*
 * Tests for DialogUrlBuilder and the queue that shows core-requested dialogs one at a time. Each
 * test boots the app first. error() builds a general-error or status URL with a message and a
 * priority and dispatches it. shown() takes the latest dialog from ShadowDialog, and text() reads
 * its message view. The queue checks cover a higher priority taking over, the earlier dialog
 * returning after dismiss, duplicates shown once, dismissal by template, clear, and a request held
 * while no screen is up.
 */
package com.torbevik.rules

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.torbevik.AppRun
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.base.dialog.tytodialog.DeviceNotFoundDialog
import com.torbevik.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The core's dialogs (M5, D3): the URL builder, and AlertManager's one-at-a-time queue. */
@RunWith(RobolectricTestRunner::class)
class DialogQueueRulesTest {
    @Before
    fun start() { AppRun.boot() }

    /**
     * Priority is sent as a plain URL parameter, and a higher number takes over the screen in the
     * takeover test.
     */
    private fun error(msg: String, priority: Int, template: String = "tyto://general/error") =
        AppRun.dispatch(DialogUrlBuilder(template).fullTextMessage(msg).parameter("priority", priority).prepare())

    private fun shown() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun text(d: AlertDialog) = d.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun builderJoinsParametersAndEncodesTextAndUrls() {
        // A null parameter is left out, and text is form-encoded, so "a&b c" becomes a%26b+c.
        // Parameters keep their call order. negativeButton adds an empty url parameter next to its
        // text.
        val url = DialogUrlBuilder("tyto://general/error").parameter("skip", null).fullTextMessage("a&b c")
            .parameter("priority", 2).negativeButton("7").prepare()
        assertEquals("tyto://general/error?full_text_msg=a%26b+c&priority=2&negative_button_text=7&negative_button_url=", url)
    }

    @Test
    fun aHigherPriorityDialogTakesOverAndTheEarlierOneComesBack() {
        // Priority 3 arriving over priority 2 replaces it on screen. Dismissing it brings "first"
        // back, showing again.
        error("first", 2)
        error("urgent", 3, "tyto://general/status")
        assertEquals("urgent", text(shown()))
        shown().dismiss()
        AppRun.idle()
        assertEquals("first", text(shown()))
        assertTrue(shown().isShowing)
    }

    @Test
    fun theSameDialogAskedTwiceIsShownOnce() {
        val before = ShadowDialog.getShownDialogs().size
        // The second identical request adds no new shown dialog.
        AppRun.dispatch("tyto://device_searching")
        AppRun.dispatch("tyto://device_searching")
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun deviceNotFoundReplacesTheSearchingAlert() {
        AppRun.dispatch("tyto://device_searching")
        // The not-found dialog takes the searching dialog's place rather than queueing behind it.
        AppRun.dispatch("tyto://device_not_found")
        assertTrue(ShadowDialog.getLatestDialog() is DeviceNotFoundDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theCoreDismissesByTemplateAndClearsTheQueue() {
        error("one", 3)
        val first = shown()
        // Dismissal matches by template, so the error dialog closes.
        AppRun.dispatch("tyto://general/dismiss?dialog_url=tyto://general/error")
        assertFalse(first.isShowing)
        error("two", 3)
        error("three", 2, "tyto://general/status")
        val second = shown()
        // clear hides the current dialog, and the queued "three" never appears, so the latest
        // shown dialog is still the same one.
        AppRun.dispatch("tyto://general/clear")
        assertFalse(second.isShowing)
        assertEquals(second, shown())
    }

    @Test
    fun aDialogAskedWhileNoScreenIsUpShowsOnTheNextScreen() {
        // the screen on top goes away, so no activity is current
        Robolectric.buildActivity(LoginActivity::class.java).setup().pause().stop().destroy()
        // Asked for while no activity is current, the dialog is held until LoginActivity starts.
        error("later", 2)
        AppRun.start(Intent(AppRun.app, LoginActivity::class.java))
        assertEquals("later", text(shown()))
        assertTrue(shown().isShowing)
    }
}
