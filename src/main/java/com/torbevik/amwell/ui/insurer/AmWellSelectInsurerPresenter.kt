/*
 * Presenter for choosing a health plan for the selected consumer. When it takes a view, it makes
 * sure an update model exists. If a consumer was restored, it loads that consumer's current plan
 * and the available plans, adds a final "not listed" entry with no plan, and sends the list to the
 * view. The view reports the user's choice through selectInsurer. proceedWithPlan then acts on
 * that choice: a plan-less entry continues without insurance, and a real plan is stored in the
 * update model before next() is called. selectedConsumer comes only from serialized state or
 * setSelectedConsumer.
 */
package com.torbevik.amwell.ui.insurer

import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.ui.insurer.model.Insurer
import com.torbevik.amwell.ui.insurer.model.UpdateInsuranceModel
import com.torbevik.generated.AmWellSelectInsurerController
import com.torbevik.generated.PlatformController
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import javax.inject.Inject

class AmWellSelectInsurerPresenter : AmWellInsuranceBasePresenter<AmWellSelectInsurerPresenter.View>() {

    @Inject
    lateinit var controller: AmWellSelectInsurerController

    @SerializedKey(
        onlyDeserialize = true,
        key = "AmWellFlowModelKeys_amwell_selected_consumer"
    )
    private var selectedConsumer: Consumer? = null
    /**
     * Not serialized: fetchHealthPlans seeds it from the consumer's existing plan, and
     * selectInsurer replaces it afterwards.
     */
    private var selectedInsurer: Insurer? = null

    @SerializedKey(key = "AmWellFlowModelKeys_update_insurance_model")
    private var updateInsuranceModel: UpdateInsuranceModel? = null

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // A restored model is kept as is; otherwise an empty one is made so that proceedWithPlan
        // always has a target to write into.
        if(updateInsuranceModel == null) {
            updateInsuranceModel = UpdateInsuranceModel()
        }
        // Without a consumer, nothing is sent to the view and an error is only logged.
        selectedConsumer?.let {
            fetchHealthPlans(it)
        } ?: TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellSelectInsurerPresenter.kt selectedConsumer absent! Code is broken!")
    }

    override fun releaseModel() {
        flowModel = null
    }

    private fun fetchHealthPlans(consumer: Consumer) {

        // Here we track the initial health plan that's selected,
        // as well as the health plans that the consumer can select.

        val existingHealthPlan = awInsurerManager.getHealthPlan(consumer)
        // If the consumer has no plan, selectedInsurer keeps its earlier value, which may be null.
        existingHealthPlan?.let {
            selectedInsurer = Insurer(it.name, it)
        }

        val availablePlans = awInsurerManager.fetchHealthPlans()
        val mappedHealthPlans = mutableListOf<Insurer>()
        mappedHealthPlans.addAll(availablePlans.map {
            Insurer(it.name, it)
        })
        // Always last in the list, with a null healthPlan, which proceedWithPlan reads as
        // continuing without insurance.
        mappedHealthPlans.add(Insurer(TorbeVikApplication.getInstance().getString(R.string.AMWELL_INSURANCE_INSURER_NOT_LISTED), null))

        // The call is skipped if the view has already been released.
        view?.showHealthPlans(selectedInsurer, mappedHealthPlans)
    }

    fun selectedInsurer() = selectedInsurer

    fun selectInsurer(insurer: Insurer?) {
        selectedInsurer = insurer
    }

    fun proceedWithPlan() {
        // Returns silently with nothing chosen, so the flow stays on this screen.
        if (selectedConsumer == null || selectedInsurer == null) {
            return
        }
        // Read before the model is overwritten so that a change of insurer can be detected.
        val previousInsurer: Insurer? = updateInsuranceModel?.insurer
        val updatedInsurer = selectedInsurer!!
        if(updatedInsurer.healthPlan == null) {
            continueWOInsurance()
            return
        }
        updateInsuranceModel?.insurer = updatedInsurer
        // Uses Insurer's equality: choosing a different insurer clears relationship and subscriber
        // details entered for the old one, while choosing the same insurer again keeps them.
        if(previousInsurer != updatedInsurer) {
            // Clearing out the rest
            updateInsuranceModel?.setRelationshipChanged(false)
            updateInsuranceModel?.relationship = null
            updateInsuranceModel?.subscriberId = null
            updateInsuranceModel?.subscriberSuffix = null
            updateInsuranceModel?.primarySubscriberFirstName = null
            updateInsuranceModel?.primarySubscriberLastName = null
            updateInsuranceModel?.primarySubscriberDob = null
        }
        next()
    }

    fun skipInsuranceSelection() {
        controller.skipInsuranceSelection()
    }

    fun continueWOInsurance() {
        continueWOInsurance(selectedConsumer, updateInsuranceModel)  {
            controller.skipInsuranceSelection()
        }
    }

    override fun getSelectedPatientTelehealthId(): String = controller.getSelectedPatientTelehealthId()

    override fun setSelectedConsumer(selectedConsumer: Consumer?) {
        this.selectedConsumer = selectedConsumer
    }

    override fun getSelectedConsumer(): Consumer? = selectedConsumer
    override fun platformController(): PlatformController = controller.platformController()

    interface View {
        fun showHealthPlans(currentPlan: Insurer?, availablePlans: List<Insurer>)
    }

}
