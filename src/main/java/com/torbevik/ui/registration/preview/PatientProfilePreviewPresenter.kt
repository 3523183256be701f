/*
 * Connects the patient preview fragment to PatientProfilePreviewController. On each view attach it
 * sends the controller's current patient and edit flag to the view, and its other methods delegate
 * to the controller or to settingsController.
 */
package com.torbevik.ui.registration.preview

import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientProfilePreviewController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.ProfileController
import com.torbevik.generated.SettingsController
import javax.inject.Inject

class PatientProfilePreviewPresenter : BaseProfilePresenter<PatientProfilePreviewPresenter.View>() {

    interface View {
        fun onPatientDataChanged(patient: PatientEntry, isEditFlow: Boolean)
    }

    @Inject
    lateinit var controller: PatientProfilePreviewController
    @Inject
    lateinit var settingsController: SettingsController

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        view.onPatientDataChanged(controller.patientEntry, isEditFlow())
    }

    fun cancel() = controller.cancel()
    fun isEditFlow(): Boolean = controller.isEditFlow()
    fun patient(): PatientEntry = controller.patientEntry
    fun delete() = controller.tryDelete()
    /**
     * Here professional mode means patient search is allowed, and it adds the external ID row.
     */
    fun isProfessional(): Boolean = settingsController.canUsePatientSearch()

    /**
     * Supplies the controller that the inherited dispatchEdit methods forward to.
     */
    override fun profileController(): ProfileController? = controller.profileController()

    override fun platformController(): PlatformController = controller.platformController()
}
