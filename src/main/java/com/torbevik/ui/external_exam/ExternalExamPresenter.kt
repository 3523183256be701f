/*
 * Presenter for a single external exam screen. It sends navigation, returning to the exam list and
 * the upload check to ExternalExamsController, and sends action URLs to the dispatcher. It reads
 * the temperature, weight and blood glucose units from the patient's user preferences.
 */
package com.torbevik.ui.external_exam

import com.torbevik.generated.ConcentrationUnit
import com.torbevik.generated.ExternalExamData
import com.torbevik.generated.ExternalExamsController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientsController
import com.torbevik.generated.TemperatureUnit
import com.torbevik.generated.WeightUnit
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

class ExternalExamPresenter : NavigationPresenter<ExternalExamPresenter.View>() {

    interface View

    @Inject
    lateinit var controller: ExternalExamsController
    @Inject
    lateinit var dispatcher: IActionDispatcher
    @Inject
    lateinit var patientsController: PatientsController

    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    fun dispatchUrl(actionUrl: String) {
        dispatcher.dispatchUrl(actionUrl)
    }

    fun backToExternalExamsHome() {
        controller.backToExternalExamsHome()
    }

    fun saveExternalExamData(examData: ExternalExamData) {
        // The data lives on the shared controller, not on this presenter. getExternalExamData
        // returns the value last saved here, or null if none has been set.
        controller.externalExamData = examData
    }

    fun getExternalExamData() : ExternalExamData? {
        return controller.externalExamData
    }

    /**
     * The three unit getters read the user preferences on every call, so a change to the
     * preferences is picked up the next time they are read.
     */
    fun getTemperatureUnit(): TemperatureUnit {
        return patientsController.userPreferences.temperatureUnit
    }

    fun getWeightUnit(): WeightUnit {
        return patientsController.userPreferences.weightUnit
    }

    fun getBloodGlucoseUnit(): ConcentrationUnit {
        return patientsController.userPreferences.bloodGlucoseUnit
    }

    fun uploadMedicalDocuments(): Boolean {
        return controller.uploadMedicalDocuments()
    }
}
