// Stand-in for the native core's AmWellVisitProfilePreviewController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellVisitProfilePreviewController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.ProfileController

class AmWellVisitProfilePreviewControllerStub(private val api: EmptyApi) : AmWellVisitProfilePreviewController() {
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun profileController(): ProfileController = ProfileControllerStub()
}
