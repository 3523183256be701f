// Stand-in for the native core's AmWellPaymentController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellPaymentController
import com.torbevik.generated.PlatformController

class AmWellPaymentControllerStub(private val api: EmptyApi) : AmWellPaymentController() {
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun updatePaymentMethod() {}
    override fun getOrganizationName(): String = ""
}
