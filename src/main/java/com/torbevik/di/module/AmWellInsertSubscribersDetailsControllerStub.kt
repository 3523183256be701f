// Stand-in for the native core's AmWellInsertSubscribersDetailsController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellInsertSubscribersDetailsController
import com.torbevik.generated.PlatformController

class AmWellInsertSubscribersDetailsControllerStub(private val api: EmptyApi) : AmWellInsertSubscribersDetailsController() {
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun getSelectedPatientTelehealthId(): String = ""
}
