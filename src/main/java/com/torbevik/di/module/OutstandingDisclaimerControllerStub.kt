// Stand-in for the native core's OutstandingDisclaimerController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.FlowModel
import com.torbevik.generated.OutstandingDisclaimerController
import com.torbevik.generated.PlatformController

class OutstandingDisclaimerControllerStub(private val api: EmptyApi) : OutstandingDisclaimerController() {
    /**
     * Created once per controller, so platformController() returns the same instance on every
     * call.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun openTerm(disclaimer: FlowModel?) {}
    override fun accept() {}
    /**
     * Always false; accept() does not change it.
     */
    override fun isAccepted(): Boolean = false
}
