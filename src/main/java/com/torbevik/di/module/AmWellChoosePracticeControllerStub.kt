// Stand-in for the native core's AmWellChoosePracticeController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellChoosePracticeController
import com.torbevik.generated.PlatformController

class AmWellChoosePracticeControllerStub(private val api: EmptyApi) : AmWellChoosePracticeController() {
    private val platform = PlatformControllerStub(api)

    override fun setDiscardUrl() {}
    override fun platformController(): PlatformController = platform
    override fun setPracticesCount(practicesCount: Int) {}
}
