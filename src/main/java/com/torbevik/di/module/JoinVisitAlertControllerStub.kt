// Stand-in for the native core's JoinVisitAlertController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.JoinVisitAlertController

/**
 * canCancelVisit is always false and the alert message is empty. Accept, decline, cancel and
 * ringer timeout do nothing.
 */
class JoinVisitAlertControllerStub : JoinVisitAlertController() {
    override fun onRingerTimOut() {}
    override fun userAccepted() {}
    override fun userDeclined() {}
    override fun cancelVisit() {}
    override fun canCancelVisit(): Boolean = false
    override fun getAlertMessage(): String = ""
    override fun setViewStyle(isCompact: Boolean) {}
}
