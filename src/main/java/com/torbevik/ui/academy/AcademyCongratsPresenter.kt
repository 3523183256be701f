/*
 * Presenter for the congrats screen that forwards navigation lookups and the discard action to the
 * injected AcademyController.
 */
package com.torbevik.ui.academy

import com.torbevik.generated.AcademyController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class AcademyCongratsPresenter : NavigationPresenter<AcademyCongratsPresenter.View>() {

    interface View {}

    /**
     * Must be injected before navigationController or discardAndExit runs, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var controller: AcademyController

    override fun navigationController(): NavigationController = controller.navigation()

    fun discardAndExit() {
        controller.discardAndExit()
    }

}
