/*
 * Passes every call straight to the injected ProfessionalIdController, covering the two mode
 * checks, reading and writing the ID, and navigation.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.NavigationController
import com.torbevik.generated.ProfessionalIdController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

class ProfessionalIdPresenter : NavigationPresenter<ProfessionalIdPresenter.View>() {

    interface View

    /**
     * Field-injected; calling any method before injection throws, because the property is
     * lateinit.
     */
    @Inject
    lateinit var controller: ProfessionalIdController

    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    fun isEditableMode(): Boolean {
        return controller.isEditableMode()
    }

    fun isConfirmMode(): Boolean {
        return controller.isConfirmMode()
    }

    fun getProfessionalId(): String {
        return controller.getProfessionalId()
    }

    fun setProfessionalId(id: String) {
        controller.setProfessionalId(id)
    }
}
