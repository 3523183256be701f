/*
 * Gives the general-impression screen its navigation controller and instruction list. Both come
 * from the injected StartGeneralImpressionController.
 */
package com.torbevik.ui.exam

import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NavigationController
import com.torbevik.generated.StartGeneralImpressionController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class GeneralImpressionPresenter : NavigationPresenter<GeneralImpressionPresenter.View>() {

    /**
     * Must be injected before either method below is called, because reading an uninitialised
     * lateinit throws.
     */
    @Inject
    lateinit var controller: StartGeneralImpressionController

    override fun navigationController(): NavigationController = controller.navigation()

    interface View

    fun getGeneralImpressionInstructions(): ArrayList<GeneralImpressionInstruction> =
        controller.generalImpressionInstructions
}
