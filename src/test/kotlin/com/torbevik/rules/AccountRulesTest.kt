/*
 * Robolectric tests that drive the login, forgot-password and change-password screens through
 * their real views, and send a log-out event over RxBus. Before each test the core is marked
 * initialized and a SeenLogin recorder is installed. The tests read its seen strings to prove that
 * a core call did or did not happen. Screens open either by app URL or by an explicit Intent
 * through AppRun, and AppRun.idle() runs pending main-looper work before the asserts.
 */
package com.torbevik.rules

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.data.RxBus
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.jobs.SeenLogin
import com.torbevik.ui.change_password.ChangePasswordActivity
import com.torbevik.ui.login.LoginActivity
import com.torbevik.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login, forgot- and change-password validation, and the log-out event path. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    /**
     * Reassigned in coreUp before every test, so each test reads the recorder that was installed
     * for it.
     */
    private lateinit var login: SeenLogin

    @Before
    fun coreUp() {
        ApiInitHelper.setInitialized(true)
        login = SeenLogin.install()
    }

    /**
     * Shorthand that fetches a view by id from any activity, typed as EditText, so its text and
     * error can be read or set.
     */
    private fun Activity.text(id: Int) = findViewById<EditText>(id)

    @Test
    fun loginFieldsTakePassedNameElseTheStoredOne() {
        AppRun.app.storageHelper.username = "stored"
        // With no extras, the name field falls back to the stored username.
        assertEquals("stored", AppRun.open("tyto://login").text(R.id.edtUserName).text.toString())
        // Intent extras win over storage: the passed username and password fill both fields even
        // though "stored" is still saved.
        val passed = AppRun.start(Intent(AppRun.app, LoginActivity::class.java).putExtra("username", "passed").putExtra("password", "pw"))
        assertEquals("passed", passed.text(R.id.edtUserName).text.toString())
        assertEquals("pw", passed.text(R.id.edtPassword).text.toString())
    }

    @Test
    fun forgotPasswordRefusesABlankName() {
        val forgot = AppRun.open("tyto://forgot_password")
        // A whitespace-only name counts as blank, so three spaces must put an error on the field.
        forgot.text(R.id.usernameEt).setText("   ")
        forgot.findViewById<Button>(R.id.sendBtn).performClick()
        AppRun.idle()
        assertNotNull(forgot.text(R.id.usernameEt).error)
        // When validation fails, no call whose seen name starts with reset may reach the core.
        assertFalse(login.seen.any { it.startsWith("reset") })
    }

    @Test
    fun changePasswordNeedsAStrongMatchingPassword() {
        val screen = AppRun.open("tyto://change_password")
        val button = screen.findViewById<Button>(R.id.btnChangePassword)
        screen.text(R.id.edtCurrentPassword).setText("Old1pass")
        // Lowercase-only abcdefgh keeps the button off even though both fields match. Abcdefg1
        // against Abcdefg2 passes the strength check but does not match, so the button stays off.
        // Only a matching Abcdefg1 enables it.
        screen.text(R.id.edtNewPassword).setText("abcdefgh")
        screen.text(R.id.edtConfirmNewPassword).setText("abcdefgh")
        assertFalse(button.isEnabled)
        screen.text(R.id.edtNewPassword).setText("Abcdefg1")
        screen.text(R.id.edtConfirmNewPassword).setText("Abcdefg2")
        assertFalse(button.isEnabled)
        screen.text(R.id.edtConfirmNewPassword).setText("Abcdefg1")
        assertTrue(button.isEnabled)
    }

    @Test
    fun expiredPasswordFromLoginFillsAndHidesTheCurrentField() {
        val intent = Intent(AppRun.app, ChangePasswordActivity::class.java)
            .putExtra("old_password", "Old%261pass").putExtra("username", "demo")
        val screen = AppRun.start(intent)
        // The old_password extra is URL-decoded before it fills the field: %26 becomes &, so
        // Old%261pass shows as Old&1pass.
        assertEquals("Old&1pass", screen.text(R.id.edtCurrentPassword).text.toString())
        // When the password comes in from login, the current-password field is hidden with GONE.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tilCurrentPassword).visibility)
    }

    @Test
    fun logOutEventEndsTheSessionThroughTheCore() {
        // recreate() makes a second MainActivity instance. The expected count of exactly one
        // invalidSession shows that only one instance answers the event.
        AppRun.open("tyto://main").recreate()
        AppRun.idle()
        RxBus.publish(MainActivity.LogOutEvent("SessionTimeOutCallBack. Logout"))
        AppRun.idle()
        assertEquals(1, login.seen.count { it == "invalidSession" })
    }
}
