/*
 * Connects the plan list screen to an injected controller, which holds the plans, the patient's
 * name and the chosen plan. When a view attaches, it receives the controller's entries and the
 * plan selected earlier. A confirmed plan is stored in the controller and then navigation moves
 * on. The controller field must be injected before onTakeView or getPatientName runs.
 */
package com.torbevik.ui.exam.health_insurance_plan

import com.torbevik.generated.ChooseHealthInsurancePlanController
import com.torbevik.generated.HealthInsurancePlanEntry
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

open class ChooseHealthInsurancePlanPresenter : NavigationPresenter<ChooseHealthInsurancePlanPresenter.View>() {
    @Inject
    lateinit var controller: ChooseHealthInsurancePlanController

    /**
     * Navigation for this screen goes through the controller's NavigationController.
     */
    override fun navigationController(): NavigationController = controller.navigation()

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        val insuranceCompanies = controller.healthInsurancePlanEntries
        view.displayHealthInsurancePlans(insuranceCompanies, controller.selectedHealthInsurancePlan)
    }

    fun selectHealthInsurancePlan (healthInsurancePlan: HealthInsurancePlanEntry) {
        // The choice is stored before next() is called, so it is recorded before the screen moves
        // on.
        controller.selectHealthInsurancePlan(healthInsurancePlan)
        this.next()
    }

    fun getPatientName (): String {
        return controller.selectedPatientName
    }

    interface View {
        fun displayHealthInsurancePlans (healthInsurancePlans: List<HealthInsurancePlanEntry>, selectedInsurancePlan: HealthInsurancePlanEntry?)
    }
}
