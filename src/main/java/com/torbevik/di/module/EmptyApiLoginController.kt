package com.torbevik.di.module

import com.torbevik.generated.LoginController
import com.torbevik.generated.NativeError
import com.torbevik.generated.OrganizationAndLanguages
import com.torbevik.generated.OrganizationEntry
import com.torbevik.generated.ResultListener

class EmptyApiLoginController : LoginController() {
    /**
     * The listener is never called, neither with OrganizationAndLanguages nor a NativeError; the
     * caller sees a thrown exception instead.
     */
    override fun tryToSilentLogin(callback: ResultListener<OrganizationAndLanguages, NativeError>?) {
        TODO("not implemented")
    }

    /**
     * Throws rather than answering false, so a login gate built on this call fails with an
     * exception.
     */
    override fun canLogin(): Boolean {
        TODO("not implemented")
    }

    override fun enter(loginWithApp: Boolean) {
        TODO("not implemented")
    }

    override fun login(
        userName: String?,
        password: String?,
        callback: ResultListener<OrganizationAndLanguages, NativeError>?
    ) {
        TODO("not implemented")
    }

    override fun continueLogin(userName: String?, password: String?) {
        TODO("not implemented")
    }

    override fun tryLogout() {
        TODO("not implemented")
    }

    override fun logout() {
        TODO("not implemented")
    }

    override fun handleInvalidSession() {
        TODO("not implemented")
    }

    override fun showTermsAndConditions() {
        TODO("not implemented")
    }

    override fun showPrivacyPolicy() {
        TODO("not implemented")
    }

    override fun showUserManual() {
        TODO("not implemented")
    }

    override fun playWelcomeTutorial() {
        TODO("not implemented")
    }

    override fun playRegistrationTutorial() {
        TODO("not implemented")
    }

    /**
     * The Int result listener is never reached because the body throws first.
     */
    override fun resetPassword(userName: String?, callback: ResultListener<Int, NativeError>?) {
        TODO("not implemented")
    }

    override fun validateRegistrationCode(
        code: String?,
        callback: ResultListener<OrganizationEntry, NativeError>?
    ) {
        TODO("not implemented")
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        TODO("not implemented")
    }
}
