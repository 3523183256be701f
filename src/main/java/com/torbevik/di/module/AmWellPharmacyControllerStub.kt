// Stand-in for the native core's AmWellPharmacyController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellPharmacyController
import com.torbevik.generated.NativeError
import com.torbevik.generated.PlatformController
import com.torbevik.generated.ResultListener

class AmWellPharmacyControllerStub(private val api: EmptyApi) : AmWellPharmacyController() {
    /**
     * Each instance builds one PlatformControllerStub over the same api, and platformController
     * returns that same object on every call.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    /**
     * Grants location permission at once by passing true to api.answer; nothing here asks the
     * system.
     */
    override fun requestLocationPermission(result: ResultListener<Boolean, NativeError>?) {
        api.answer(result, true)
    }
    override fun updatePharmacyWithShippingAddress() {}
    override fun updatePharmacy() {}
}
