// Stand-in for the native core's IServiceController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.DataListener
import com.torbevik.generated.IServiceController

class EmptyServiceController : IServiceController() {
    override fun active(screenName: String?, shouldRegisterService: Boolean) {
    }

    override fun deactive(screenName: String?) {
    }

    override fun destroy(screenName: String?) {
    }

    /**
     * Boolean queries such as isInPairingSession, canSendLogs and isUserLoggedIn answer false: no
     * user session or pairing is known here.
     */
    override fun isInPairingSession(): Boolean {
        return false
    }

    override fun onLogout() {
    }

    override fun canSendLogs(): Boolean {
        return false
    }

    override fun isUserLoggedIn(): Boolean {
        return false
    }

    override fun stopBackgroundProcesses(andSendDisconnectMessage: Boolean) {
    }

    override fun hasKnownScreensInStack(): Boolean {
        return false
    }

    /**
     * No session times out here, so the listener is never called.
     */
    override fun subscribeOnSessionTimeOut(callback: DataListener<Boolean>?) {
    }


}
