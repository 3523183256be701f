// Stand-in for the native core's LoginController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.LoginController
import com.torbevik.generated.NativeError
import com.torbevik.generated.OrganizationAndLanguages
import com.torbevik.generated.OrganizationEntry
import com.torbevik.generated.ResultListener
import com.torbevik.generated.RouterMap

/**
 * Implements LoginController without checking any credentials. tryToSilentLogin and login answer
 * their callbacks with neutral() organization data and then dispatch the MAIN route, while
 * tryLogout and logout both dispatch LOGIN. resetPassword answers its callback with 0 and
 * validateRegistrationCode with a neutral() entry. The other methods do nothing, and no state is
 * kept between calls.
 */
class EmptyApiLoginController(private val api: EmptyApi) : LoginController() {
    /**
     * Answered with an empty OrganizationAndLanguages, then the main screen opens, as after a login.
     */
    override fun tryToSilentLogin(callback: ResultListener<OrganizationAndLanguages, NativeError>?) {
        api.answer(callback, neutral<OrganizationAndLanguages>())
        api.dispatch(RouterMap.MAIN)
    }

    /**
     * Always true: nothing is checked here.
     */
    override fun canLogin(): Boolean {
        return true
    }

    override fun enter(loginWithApp: Boolean) {
    }

    override fun login(
        userName: String?,
        password: String?,
        callback: ResultListener<OrganizationAndLanguages, NativeError>?
    ) {
        // userName and password are not read, so any input, including nulls, leads to the same
        // answer followed by the MAIN dispatch.
        api.answer(callback, neutral<OrganizationAndLanguages>())
        api.dispatch(RouterMap.MAIN)
    }

    override fun continueLogin(userName: String?, password: String?) {
    }

    override fun tryLogout() {
        // Same as logout: it goes straight to the LOGIN route, with nothing asked first.
        api.dispatch(RouterMap.LOGIN)
    }

    override fun logout() {
        api.dispatch(RouterMap.LOGIN)
    }

    override fun handleInvalidSession() {
    }

    override fun showTermsAndConditions() {
    }

    override fun showPrivacyPolicy() {
    }

    override fun showUserManual() {
    }

    override fun playWelcomeTutorial() {
    }

    override fun playRegistrationTutorial() {
    }

    override fun resetPassword(userName: String?, callback: ResultListener<Int, NativeError>?) {
        // 0 is handed to the callback whatever userName is.
        api.answer(callback, 0)
    }

    override fun validateRegistrationCode(
        code: String?,
        callback: ResultListener<OrganizationEntry, NativeError>?
    ) {
        api.answer(callback, neutral<OrganizationEntry>())
    }

    override fun onConnectionChanged(isConnected: Boolean) {
    }
}
