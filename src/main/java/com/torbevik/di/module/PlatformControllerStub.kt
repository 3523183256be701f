// Stand-in for the native core's PlatformController (see NativeApiStub): one flow model from the
// app's FlowModelRegistry, navigation steps that do nothing.
package com.torbevik.di.module

import com.torbevik.generated.FlowModel
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PlatformController

class PlatformControllerStub(private val api: EmptyApi) : PlatformController() {
    /**
     * Built on the first getFlowModel call and cached, null included; lazy's default locking runs
     * create() once.
     */
    private val model by lazy { api.flowModelRegistry?.create() }

    override fun navigationController(): NavigationController = api.navigation
    /**
     * Null when api.flowModelRegistry is null.
     */
    override fun getFlowModel(): FlowModel? = model
    override fun logActivity(message: String?, data: String?) {}
    override fun updateAmWellEncounter(encounterId: String?, medicalServiceId: String?, medicalServiceName: String?, branchLocationName: String?, branchLocationId: String?) {}
}
