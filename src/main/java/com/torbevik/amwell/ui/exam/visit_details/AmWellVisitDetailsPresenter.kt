/*
 * Backs the visit-details screen, where the callback phone, visit modality, medical-history
 * sharing and legal-text acceptance are collected. Choices go to the generated controller and to a
 * visit context that is only ever restored from saved flow state. When the view attaches,
 * onTakeView fills in the phone and the modality choices. showAllDisclaimers passes the same
 * context on under the key it was read from. Every use of visitContext is a null-safe call, so if
 * no context was restored, those writes are skipped and the controller alone keeps the values.
 */
package com.torbevik.amwell.ui.exam.visit_details

import com.taldavo.sdk.entity.VisitModality
import com.taldavo.sdk.entity.visit.VisitContext
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.steps.AmWellActivityDescriptor
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.generated.AmWellVisitDetailsController
import com.torbevik.generated.PatientsController
import com.torbevik.generated.PlatformController
import javax.inject.Inject

class AmWellVisitDetailsPresenter :
    BasePlatformPresenter<AmWellVisitDetailsPresenter.View>() {

    @Inject lateinit var controller: AmWellVisitDetailsController
    @Inject lateinit var patientsController: PatientsController
    @Inject lateinit var amWellDataStore: AmWellDataStore
    @Inject lateinit var amWellPracticeProviderManager: AmWellPracticeProviderManager
    @Inject lateinit var flowModelRegistry: AndroidFlowModelRegistry

    /**
     * Because onlyDeserialize is set, this field is only ever filled from saved state and stays
     * null when the key is absent.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit_context", onlyDeserialize = true)
    private var visitContext: VisitContext? = null

    override fun encounterStatus(): String = "PREPARATION"
    override fun activityLogDescription(): String = AmWellActivityDescriptor.MODALITY.descriptor

    override fun platformController(): PlatformController = controller.platformController()

    /**
     * A non-empty controller number is returned unfiltered, while the fallback numbers are
     * stripped to digits, so "(555) 123-4567" becomes "5551234567".
     */
    fun defaultMobilePhone(): String {

        val controllerPhoneNumber = controller.getPhoneNumber()
        if (controllerPhoneNumber.isNotEmpty()) return controllerPhoneNumber
        // Fall back to the logged-in consumer's phone, then the cached user's, keeping digits only
        val consumerLoggedIn = amWellDataStore.loggedInConsumer
        val phone = consumerLoggedIn?.phone
            ?: patientsController.getCachedUser().phone
        return phone.filter { it.isDigit() }
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // updatePhone also stores the number in the controller, so an earlier non-empty edit comes
        // back from defaultMobilePhone rather than being replaced.
        visitContext?.callbackNumber = defaultMobilePhone()
        view.display(visitContext?.callbackNumber ?: "")
        visitContext?.let {
            // A practice with null visitModalities is shown as offering none.
            view.displayModality(it.practice.visitModalities ?: setOf(), it.modality)
        }
    }

    interface View {
        fun display(callbackPhone: String)
        fun displayModality(availableModalities: Set<VisitModality>, selectedModality: VisitModality?)
        fun validatePhoneNumber(): Boolean
    }

    fun updatePhone(phone: String) {
        // The view runs its validation first, and the phone is then written to both the controller
        // and the context.
        view?.validatePhoneNumber()
        controller.setPhoneNumber(phone)
        visitContext?.callbackNumber = phone
    }

    fun updateModality(modality: VisitModality) {
        visitContext?.modality = modality
    }

    /**
     * Both targets are updated so that the context and the controller agree, and the controller is
     * still written when no context exists.
     */
    fun setShareMedicalHistory(share: Boolean) {
        visitContext?.let {
            it.setShareHealthSummary(share)
        }
        controller.setShareMedicalHistory(share)
    }

    /**
     * The controller, not the context, is the source read back here.
     */
    fun shareMedicalHistory(): Boolean {
        return controller.shareMedicalHistory()
    }

    fun acceptedAllLegalTexts(): Boolean {
        return controller.acceptedAllLegalTexts()
    }

    fun acceptAllLegalTexts(accept: Boolean) {
        return controller.acceptAllLegalTexts(accept)
    }

    fun showAllDisclaimers() {
        val flowModel = flowModelRegistry.create()
        // The key matches the deserialization key above, so the legal-texts step can restore the
        // same context.
        flowModel.add("AmWellFlowModelKeys_amwell_visit_context", visitContext)
        controller.showLegalTexts(flowModel)
    }

}
