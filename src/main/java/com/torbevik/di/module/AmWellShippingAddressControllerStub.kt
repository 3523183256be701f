// Stand-in for the native core's AmWellShippingAddressController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellShippingAddressController
import com.torbevik.generated.PlatformController

class AmWellShippingAddressControllerStub(private val api: EmptyApi) : AmWellShippingAddressController() {
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun updateShippingAddress() {}
}
