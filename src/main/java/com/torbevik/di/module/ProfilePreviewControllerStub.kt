// Stand-in for the native core's ProfilePreviewController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.PlatformController
import com.torbevik.generated.ProfileController
import com.torbevik.generated.ProfilePreviewController
import com.torbevik.generated.UserEntry

class ProfilePreviewControllerStub(private val api: EmptyApi) : ProfilePreviewController() {
    /**
     * Created once per instance, so platformController returns this same object, with one lazily
     * made flow model.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    /**
     * A new ProfileControllerStub is built on every call. Keeping one instance is left to the
     * caller.
     */
    override fun profileController(): ProfileController = ProfileControllerStub()
    override fun cancel() {}
    override fun isEditFlow(): Boolean = false
    override fun getUserEntry(): UserEntry = neutral()
}
