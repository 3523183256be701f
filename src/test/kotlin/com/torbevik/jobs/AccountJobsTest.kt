package com.torbevik.jobs

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import com.google.android.material.navigation.NavigationView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.module.EmptyApi
import com.torbevik.generated.LoginController
import com.torbevik.generated.NativeError
import com.torbevik.generated.OrganizationAndLanguages
import com.torbevik.generated.OrganizationEntry
import com.torbevik.generated.ResultListener
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.ui.base.dialog.tytodialog.BiometricSaveCredentialsDialog
import com.torbevik.ui.change_password.ChangePasswordActivity
import com.torbevik.ui.login.ForgotPasswordActivity
import com.torbevik.ui.login.LoginActivity
import com.torbevik.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs B1-B5: log in, biometric credentials, forgot password, change password, log out. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var login: SeenLogin

    @Before
    fun coreUp() {
        // These tests skip boot(), so the core is marked initialized here instead.
        ApiInitHelper.setInitialized(true)
        // Installed before any screen opens, since each screen takes its controller when it is
        // created.
        login = SeenLogin.install()
        // Reads off the starts made so far, so each test's last() sees only its own.
        AppRun.started()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Idles after the click so the work it posts runs before the test checks.
     */
    private fun Activity.press(id: Int) { findViewById<Button>(id).performClick(); AppRun.idle() }

    /** B1: typing user and password and pressing log in sends them to the core, which opens the main screen. */
    @Test
    fun logIn() {
        val screen = AppRun.open("tyto://login")
        screen.type(R.id.edtUserName, "demo")
        screen.type(R.id.edtPassword, "secret")
        screen.press(R.id.btnLogin)
        // Entries read "login <user> <password>", as SeenLogin writes them.
        assertTrue("login demo secret" in login.seen)
        assertTrue(AppRun.app.storageHelper.appLaunchedThroughManualLogin)
        // last() throws if the app started nothing.
        assertEquals(MainActivity::class.java.name, AppRun.started().last().component!!.className)
    }

    /** B2: the core asks to save biometric credentials after a login that was not typed: the saved ones are wiped, nothing shows. */
    @Test
    fun biometricSaveCredentialsAfterSilentLogin() {
        AppRun.open("tyto://login")
        // Credentials are stored first, so their wipe shows as empty strings.
        AppRun.app.storageHelper.biometricUsername = "demo"
        AppRun.app.storageHelper.biometricUserPassword = "cipher"
        AppRun.dispatch("tyto://dialog_biometric_save_credentials")
        assertEquals("", AppRun.app.storageHelper.biometricUsername)
        assertEquals("", AppRun.app.storageHelper.biometricUserPassword)
        // Counts every dialog shown during the test, not only the latest.
        assertTrue(ShadowDialog.getShownDialogs().none { it is BiometricSaveCredentialsDialog })
    }

    /** B3: "forgot password" on login opens its screen; sending a user name asks the core to reset it. */
    @Test
    fun forgotPassword() {
        val screen = AppRun.open("tyto://login")
        screen.findViewById<android.view.View>(R.id.txtForgotPassword).performClick()
        AppRun.idle()
        val forgot = AppRun.follow()!!
        assertTrue(forgot is ForgotPasswordActivity)
        forgot.type(R.id.usernameEt, "demo")
        forgot.press(R.id.sendBtn)
        assertTrue("reset demo" in login.seen)
    }

    /** B4: from the drawer, a valid new password typed twice is changed by the core and put in the current field. */
    @Test
    fun changePassword() {
        val main = AppRun.open("tyto://main")
        // Acts as a tap on the drawer item without opening the drawer.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_change_password, 0)
        AppRun.idle()
        val screen = AppRun.follow()!!
        assertTrue(screen is ChangePasswordActivity)
        screen.type(R.id.edtCurrentPassword, "Old1pass")
        screen.type(R.id.edtNewPassword, "Abcdefg1")
        screen.type(R.id.edtConfirmNewPassword, "Abcdefg1")
        // Asserted before the press, so a password the screen rejects fails here rather than at
        // the last check.
        assertTrue(screen.findViewById<Button>(R.id.btnChangePassword).isEnabled)
        screen.press(R.id.btnChangePassword)
        assertEquals("Abcdefg1", screen.findViewById<EditText>(R.id.edtCurrentPassword).text.toString())
    }

    /** B5: "log out" in the drawer asks the core to log out, which returns to login. */
    @Test
    fun logOut() {
        val main = AppRun.open("tyto://main")
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_logout, 0)
        AppRun.idle()
        // The drawer item calls tryLogout, not logout.
        assertTrue("tryLogout" in login.seen)
        assertEquals(LoginActivity::class.java.name, AppRun.started().last().component!!.className)
    }
}

/** The core stand-in's LoginController with the calls the app makes on it written down (set through EmptyApi's slot). */
internal class SeenLogin(private val c: LoginController) : LoginController() {
    /**
     * In call order; each entry is added before the call is passed on, so a call that throws is
     * still listed.
     */
    val seen = mutableListOf<String>()
    private fun <T> s(call: String, f: () -> T): T { seen += call; return f() }
    override fun enter(p: Boolean) = s("enter") { c.enter(p) }
    override fun login(u: String?, p: String?, l: ResultListener<OrganizationAndLanguages, NativeError>?) = s("login $u $p") { c.login(u, p, l) }
    override fun tryToSilentLogin(l: ResultListener<OrganizationAndLanguages, NativeError>?) = s("silent") { c.tryToSilentLogin(l) }
    override fun continueLogin(u: String?, p: String?) = s("continue $u $p") { c.continueLogin(u, p) }
    override fun tryLogout() = s("tryLogout") { c.tryLogout() }
    override fun logout() = s("logout") { c.logout() }
    override fun handleInvalidSession() = s("invalidSession") { c.handleInvalidSession() }
    override fun showTermsAndConditions() = s("terms") { c.showTermsAndConditions() }
    override fun showPrivacyPolicy() = s("privacy") { c.showPrivacyPolicy() }
    override fun showUserManual() = s("manual") { c.showUserManual() }
    override fun playWelcomeTutorial() = s("welcome") { c.playWelcomeTutorial() }
    override fun playRegistrationTutorial() = s("regTutorial") { c.playRegistrationTutorial() }
    override fun resetPassword(u: String?, l: ResultListener<Int, NativeError>?) = s("reset $u") { c.resetPassword(u, l) }
    override fun validateRegistrationCode(code: String?, l: ResultListener<OrganizationEntry, NativeError>?) = s("code") { c.validateRegistrationCode(code, l) }
    override fun onConnectionChanged(on: Boolean) = c.onConnectionChanged(on)
    override fun canLogin() = c.canLogin()

    companion object {
        /** Puts the wrapper in the core stand-in's slot; call before the first screen takes its controller. */
        fun install(): SeenLogin {
            // Throws unless the app was built with EmptyApi.
            val api = TorbeVikApplication.appComponent.api() as EmptyApi
            // The wrapper passes each call on to the controller it replaced.
            return SeenLogin(api.loginController).also { api.mockLoginController = it }
        }
    }
}
