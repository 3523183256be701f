// Stand-in for the native core's ExternalIdController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ExternalIdController
import com.torbevik.generated.NavigationController

/**
 * setExternalId keeps nothing. getExternalId and getExternalIdTitle both return empty strings, and
 * neither mode flag is ever true.
 */
class ExternalIdControllerStub(private val api: EmptyApi) : ExternalIdController() {
    override fun navigation(): NavigationController = api.navigation
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    override fun getExternalId(): String = ""
    override fun setExternalId(externalId: String?) {}
    override fun getExternalIdTitle(): String = ""
}
