// Stand-in for the native core's AmWellCreateUpdatePaymentController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellCreateUpdatePaymentController
import com.torbevik.generated.PlatformController

class AmWellCreateUpdatePaymentControllerStub(private val api: EmptyApi) : AmWellCreateUpdatePaymentController() {
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
}
