// Stand-in for the native core's AmWellSelectInsurerController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellSelectInsurerController
import com.torbevik.generated.PlatformController

class AmWellSelectInsurerControllerStub(private val api: EmptyApi) : AmWellSelectInsurerController() {
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun skipInsuranceSelection() {}
    override fun getSelectedPatientTelehealthId(): String = ""
}
