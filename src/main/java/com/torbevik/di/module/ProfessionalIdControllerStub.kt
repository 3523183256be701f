// Stand-in for the native core's ProfessionalIdController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.ProfessionalIdController

class ProfessionalIdControllerStub(private val api: EmptyApi) : ProfessionalIdController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Both mode flags always report false.
     */
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    /**
     * Input is dropped, so getProfessionalId stays empty after any set.
     */
    override fun setProfessionalId(id: String?) {}
    override fun getProfessionalId(): String = ""
}
