// Stand-in for the native core's ConfirmUserDetailsController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ConfirmUserDetailsController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.ProfileController
import com.torbevik.generated.UserEntry

class ConfirmUserDetailsControllerStub(private val api: EmptyApi) : ConfirmUserDetailsController() {
    /**
     * Built once along with this stub, so platformController returns the same instance on every
     * call.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    /**
     * Unlike platformController, this constructs a new ProfileControllerStub per call, so two
     * calls never return the same object.
     */
    override fun profileController(): ProfileController = ProfileControllerStub()
    override fun update() {}
    override fun getUserEntry(): UserEntry = neutral()
}
