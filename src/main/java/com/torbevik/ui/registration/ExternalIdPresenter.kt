/*
 * Passes an external-id screen's reads and writes straight to the injected ExternalIdController,
 * including its edit and confirm flags and its title, and holds no state of its own.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.ExternalIdController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class ExternalIdPresenter : NavigationPresenter<ExternalIdPresenter.View>() {

    /**
     * Reads the lateinit controller, so calling this before injection throws.
     */
    override fun navigationController(): NavigationController = controller.navigation()

    @Inject
    lateinit var controller: ExternalIdController

    interface View {}

    fun isEditableMode(): Boolean = controller.isEditableMode

    fun isConfirmMode(): Boolean = controller.isConfirmMode


    fun setExternalId(externalId: String) {
        controller.externalId = externalId
    }

    fun getExternalId(): String {
        return controller.externalId
    }

    fun getExternalIdTitle(): String {
        return controller.externalIdTitle
    }

}
