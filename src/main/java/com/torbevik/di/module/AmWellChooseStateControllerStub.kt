// Stand-in for the native core's AmWellChooseStateController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellChooseStateController
import com.torbevik.generated.PlatformController

class AmWellChooseStateControllerStub(private val api: EmptyApi) : AmWellChooseStateController() {
    private val platform = PlatformControllerStub(api)

    override fun selectState(id: String?) {}
    override fun platformController(): PlatformController = platform
}
