package com.torbevik.jobs

import android.content.Intent
import com.torbevik.AppRun
import com.torbevik.TorbeVikApplication
import com.torbevik.di.module.EmptyApi
import com.torbevik.generated.LoginController
import com.torbevik.generated.NativeError
import com.torbevik.generated.OrganizationAndLanguages
import com.torbevik.generated.OrganizationEntry
import com.torbevik.generated.ResultListener
import com.torbevik.generated.StorageHelper
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

/** Shared by the start, account, home and settings job tests: what the app asked Android to start. */
internal object T1Run {
    /** The activities the app asked to start since the last call, oldest first. */
    fun started(): List<Intent> {
        val all = mutableListOf<Intent>()
        while (true) all += shadowOf(AppRun.app).nextStartedActivity ?: break
        return all
    }

    /** Class name of the last activity the app asked to start. */
    fun lastStarted(): String? = started().lastOrNull()?.component?.className

    val storage: StorageHelper get() = AppRun.app.storageHelper

    /** The graph's one controller of the core held under [field] (built at the app's start), replaced by [change] of it. */
    fun <T> inGraph(field: String, change: (T) -> T): T {
        val component = TorbeVikApplication.appComponent
        val slot = component.javaClass.getDeclaredField(field).apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val controller = change((slot.get(component) as Provider<T>).get())
        slot.set(component, Provider { controller })
        return controller
    }
}

/** The core stand-in's LoginController with the calls the app makes on it written down (set through EmptyApi's slot). */
internal class SeenLogin(private val c: LoginController) : LoginController() {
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
            val api = TorbeVikApplication.appComponent.api() as EmptyApi
            return SeenLogin(api.loginController).also { api.mockLoginController = it }
        }
    }
}

