/*
 * Hands the fragment the injected NewPatientController's navigation and instruction text. The
 * controller is lateinit and must be injected before either method is called.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.NavigationController
import com.torbevik.generated.NewPatientController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class NewPatientPresenter : NavigationPresenter<NewPatientPresenter.View>() {

    interface View

    @Inject
    lateinit var controller: NewPatientController

    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    fun getPatientAgeInstraction(): String {
        return controller.maxAgeInstactionText
    }

}
