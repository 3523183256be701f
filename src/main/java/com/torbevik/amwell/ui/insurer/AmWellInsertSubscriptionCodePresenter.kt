/*
 * Backs the subscriber ID screen. It restores the ID, suffix and primary flag from the shared
 * UpdateInsuranceModel and maps the primary switch onto the model's relationship. The relationship
 * whose value is 1 acts as "self". onTakeView caches it in relationshipSelf, so it must run before
 * setSubscriptionCode can assign it. proceedNext either sends the update at once for "self" or
 * moves on to the details screen.
 */
package com.torbevik.amwell.ui.insurer

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.insurance.Relationship
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.ui.insurer.model.UpdateInsuranceModel
import com.torbevik.generated.AmWellInsertSubscriptionCodeController
import com.torbevik.generated.PlatformController
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import javax.inject.Inject

class AmWellInsertSubscriptionCodePresenter :
    AmWellInsuranceBasePresenter<AmWellInsertSubscriptionCodePresenter.View>() {

    @Inject
    lateinit var controller: AmWellInsertSubscriptionCodeController


    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_consumer")
    private var selectedConsumer: Consumer? = null
    override fun getSelectedConsumer() = selectedConsumer
    override fun setSelectedConsumer(selectedConsumer: Consumer?) { this.selectedConsumer = selectedConsumer }

    /**
     * This stays null until onTakeView runs, or if no fetched relationship has value 1. In that
     * case, checking the switch sets the relationship to null.
     */
    private var relationshipSelf: Relationship? = null

    @SerializedKey(key = "AmWellFlowModelKeys_update_insurance_model")
    private var updateInsuranceModel: UpdateInsuranceModel? = null


    override fun onTakeView(view: View) {
        super.onTakeView(view)
        val fetchRelationships = awInsurerManager.fetchRelationships()
        // If several relationships have value 1, the last one wins.
        relationshipSelf =
            fetchRelationships.lastOrNull { relationship: Relationship -> relationship.value == 1 }
        val subscriberId = updateInsuranceModel?.subscriberId
        val subscriberSuffix = updateInsuranceModel?.subscriberSuffix
        // A changed relationship decides the flag by its own value. Otherwise the switch starts
        // checked whenever a "self" relationship exists, so a fresh model with value 1 in the list
        // shows it as checked.
        val isPrimary = when {
            updateInsuranceModel?.isRelationshipChanged() == true -> updateInsuranceModel?.relationship?.value == 1
            else -> relationshipSelf != null
        }
        // Both values must be non-null. If either is missing, the fields stay empty and isPrimary
        // is never applied to the switch.
        if (subscriberId != null && subscriberSuffix != null) {
            view.showSubscriptionCode(subscriberId, subscriberSuffix, isPrimary)
        }
        // A null anywhere in the chain counts as false and hides the suffix.
        view.setUsesSuffix(updateInsuranceModel?.insurer?.healthPlan?.isUsesSuffix == true)
    }


    override fun releaseModel() {
        flowModel = null
    }

    fun setSubscriptionCode(subscriberId: String?, subscriberSuffix: String?, isPrimary: Boolean) {
        val update = updateInsuranceModel
        if (update != null) {
            update.apply {
                this.subscriberId = subscriberId
                this.subscriberSuffix = subscriberSuffix
                // Checking the switch overwrites any relationship. Unchecking it clears only
                // "self", so a relationship with value 2, for example, is kept.
                if (isPrimary) {
                    this.relationship = relationshipSelf
                } else {
                    if (this.relationship?.value == 1) {
                        this.relationship = null
                    }
                }
            }
        } else {
            TytoLogger.e(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "AmWellInsertSubscriptionCodePresenter.kt UpdateInsuranceModel absent! Code is broken!"
            )
            // Unlike the details presenter, this also shows an error to the user.
            showAWSDKError("Insurance data. Unable to proceed.")
        }
    }

    fun proceedNext() {
        // For "self", any primary subscriber details entered earlier are cleared so they are not
        // sent with the request.
        val isRelationshipSelf = updateInsuranceModel?.relationship?.value == 1
        if (isRelationshipSelf) {
            updateInsuranceModel?.primarySubscriberFirstName = null
            updateInsuranceModel?.primarySubscriberLastName = null
            updateInsuranceModel?.primarySubscriberDob = null
            validateAndSendUpdateInsuranceRequest(
                selectedConsumer,
                updateInsuranceModel
            ) { controller.skipRelationshipSelection() }
        } else {
            // No request is sent here. The next screen collects the primary subscriber, and its
            // own proceedNext sends the update.
            next()
        }
    }

    override fun getSelectedPatientTelehealthId(): String = controller.selectedPatientTelehealthId

    override fun platformController(): PlatformController {
        return controller.platformController()
    }


    interface View {
        fun showSubscriptionCode(subscriberId: String, subscriberSuffix: String, isPrimary: Boolean)
        fun setUsesSuffix(isUsesSuffix: Boolean)
    }
}
