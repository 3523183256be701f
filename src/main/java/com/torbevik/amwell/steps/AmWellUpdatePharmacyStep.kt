/*
 * Saves a newly chosen pharmacy for the logged-in consumer when it differs from the current one.
 * The fields pharmacy and selectedPharmacy carry flow-model keys, and execute() compares them.
 * Only a difference triggers updatePharmacy, with a progress indicator shown around the call. On
 * success the selection becomes the current pharmacy and is cleared before next(). On failure an
 * error is shown. If the consumer or the selection is missing, the step calls back().
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.pharmacy.Pharmacy
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellPharmacyManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.PlatformController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

class AmWellUpdatePharmacyStep(platformController: PlatformController) :
    BasePlatformStep(
        platformController
    ) {
    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var amWellPharmacyManager: AmWellPharmacyManager

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_pharmacy")
    private var pharmacy: Pharmacy? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_pharmacy")
    private var selectedPharmacy: Pharmacy? = null

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun releaseModel() {
        flowModel = null
    }

    private var consumer: Consumer? = null
    override fun execute() {
        super.execute()
        consumer = amWellDataStore.loggedInConsumer

        // The comparison uses equals, so two nulls count as unchanged: with no current and no
        // selected pharmacy the step just calls next() and sends no request.
        if (pharmacy == selectedPharmacy) {
            next()
        } else {
            consumer?.let { consumer ->
                selectedPharmacy?.let { selectedPharmacy ->
                    showProgress(dispatcher)
                    amWellPharmacyManager
                        .updatePharmacy(consumer, selectedPharmacy)
                        .subscribe { response ->
                            hideProgress(dispatcher)

                            if (response.isSuccess) {
                                // The accepted choice is promoted to current and the pending
                                // selection is cleared, so it no longer counts as a change.
                                pharmacy = selectedPharmacy
                                this.selectedPharmacy = null
                                next()
                            } else {
                                // This branch calls neither next() nor back() itself; what follows
                                // the error depends on showError.
                                showError(
                                    titleId = R.string.AMWELL_PHARMACY_FAILED_UPDATE_TITLE,
                                    msgId = R.string.AMWELL_PHARMACY_FAILED_UPDATE_MESSAGE
                                )
                            }
                        }
                } ?: back()
            } ?: back()
        }
    }
}
