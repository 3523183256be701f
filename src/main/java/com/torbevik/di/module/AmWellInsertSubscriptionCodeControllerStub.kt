// Stand-in for the native core's AmWellInsertSubscriptionCodeController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AmWellInsertSubscriptionCodeController
import com.torbevik.generated.PlatformController

class AmWellInsertSubscriptionCodeControllerStub(private val api: EmptyApi) : AmWellInsertSubscriptionCodeController() {
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    override fun getSelectedPatientTelehealthId(): String = ""
    override fun skipRelationshipSelection() {}
}
