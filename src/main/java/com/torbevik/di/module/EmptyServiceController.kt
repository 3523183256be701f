package com.torbevik.di.module

import com.torbevik.generated.DataListener
import com.torbevik.generated.IServiceController

/**
 * Every lifecycle and session method throws NotImplementedError, so screen registration, logout
 * and background shutdown never run here.
 */
class EmptyServiceController : IServiceController() {
    override fun active(screenName: String?, shouldRegisterService: Boolean) {
        TODO("not implemented")
    }

    override fun deactive(screenName: String?) {
        TODO("not implemented")
    }

    override fun destroy(screenName: String?) {
        TODO("not implemented")
    }

    /**
     * Boolean queries such as isInPairingSession, canSendLogs and isUserLoggedIn give no false
     * default. They throw instead.
     */
    override fun isInPairingSession(): Boolean {
        TODO("not implemented")
    }

    override fun onLogout() {
        TODO("not implemented")
    }

    override fun canSendLogs(): Boolean {
        TODO("not implemented")
    }

    override fun isUserLoggedIn(): Boolean {
        TODO("not implemented")
    }

    override fun stopBackgroundProcesses(andSendDisconnectMessage: Boolean) {
        TODO("not implemented")
    }

    override fun hasKnownScreensInStack(): Boolean {
        TODO("not implemented")
    }

    /**
     * The listener is never kept, so session timeout events are never delivered to it.
     */
    override fun subscribeOnSessionTimeOut(callback: DataListener<Boolean>?) {
        TODO("not implemented")
    }


}
