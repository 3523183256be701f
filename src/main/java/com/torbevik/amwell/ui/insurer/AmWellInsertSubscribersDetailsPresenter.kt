/*
 * Backs the screen where the primary subscriber's first name, last name, date of birth and
 * relationship to the patient are entered. On attach it pre-fills the view from the shared
 * UpdateInsuranceModel, which, like the selected consumer, is bound to a flow-model key. The view
 * pushes edits back through setPrimarySubscriberDetails, and proceedNext hands the consumer and
 * model to validateAndSendUpdateInsuranceRequest. Edits must therefore be pushed before
 * proceedNext runs, or they are not sent.
 */
package com.torbevik.amwell.ui.insurer

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.insurance.Relationship
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.ui.insurer.model.UpdateInsuranceModel
import com.torbevik.generated.AmWellInsertSubscribersDetailsController
import com.torbevik.generated.PlatformController
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import javax.inject.Inject

class AmWellInsertSubscribersDetailsPresenter : AmWellInsuranceBasePresenter<AmWellInsertSubscribersDetailsPresenter.View>() {
    companion object {
        /**
         * Month-day-year pattern, so a date is written like 03-14-1980.
         */
        const val AWSDK_SDKLOCALDATE_FORMAT = "MM-dd-yyyy"
    }

    @Inject
    lateinit var controller: AmWellInsertSubscribersDetailsController
    /**
     * Marked onlyDeserialize, unlike updateInsuranceModel below.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_consumer", onlyDeserialize = true)
    private var selectedConsumer: Consumer? = null
    override fun getSelectedConsumer() = selectedConsumer
    override fun setSelectedConsumer(selectedConsumer: Consumer?) { this.selectedConsumer = selectedConsumer }
    @SerializedKey(key = "AmWellFlowModelKeys_update_insurance_model")
    private var updateInsuranceModel: UpdateInsuranceModel? = null


    override fun onTakeView(view: View) {
        super.onTakeView(view)
        view.initDatePicker()
        val primarySubscriberFirstName = updateInsuranceModel?.primarySubscriberFirstName
        val primarySubscriberLastName = updateInsuranceModel?.primarySubscriberLastName
        val primarySubscriberDob = updateInsuranceModel?.primarySubscriberDob
        val relationship = updateInsuranceModel?.relationship
        // All three values are needed for a pre-fill. If only the first name was stored, the
        // screen falls back to showRelationships with empty name fields. The stored relationship
        // is passed either way and may be null.
        if (primarySubscriberFirstName != null && primarySubscriberLastName != null && primarySubscriberDob != null)
            view.showSubscriberDetails(
                primarySubscriberFirstName, primarySubscriberLastName, primarySubscriberDob,
                awInsurerManager.fetchRelationships(), relationship
            )
        else
            view.showRelationships(awInsurerManager.fetchRelationships(), relationship)
    }


    override fun releaseModel() {
        flowModel = null
    }

    fun setPrimarySubscriberDetails(
        primarySubscriberFirstName: String?,
        primarySubscriberLastName: String?,
        primarySubscriberDob: String?,
        relationship: Relationship?
    ) {
        // Copying to a local allows a smart cast on the mutable property.
        val update = updateInsuranceModel
        if (update != null) {
            update.apply {
                this.primarySubscriberFirstName = primarySubscriberFirstName
                this.primarySubscriberLastName = primarySubscriberLastName
                this.primarySubscriberDob = primarySubscriberDob
                this.relationship = relationship
            }
        } else {
            // With no model, the edits are dropped and only logged. No error is shown to the user
            // here.
            TytoLogger.e(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "AmWellInsertSubscribersDetailsPresenter.kt UpdateInsuranceModel absent! Code is broken!"
            )
        }
    }

    fun proceedNext() {
        // next() is passed as the completion lambda, so navigation happens only when the base
        // method invokes it.
        validateAndSendUpdateInsuranceRequest(selectedConsumer, updateInsuranceModel) { next() }
    }

    override fun getSelectedPatientTelehealthId(): String = controller.selectedPatientTelehealthId

    override fun platformController(): PlatformController {
        return controller.platformController()
    }


    interface View {
        fun initDatePicker()
        fun showRelationships(
            relationships: List<Relationship>,
            selectedRelationship: Relationship?
        )

        fun showSubscriberDetails(
            primarySubscriberFirstName: String,
            primarySubscriberLastName: String,
            primarySubscriberDob: String,
            relationships: List<Relationship>,
            selectedRelationship: Relationship?
        )
    }
}
