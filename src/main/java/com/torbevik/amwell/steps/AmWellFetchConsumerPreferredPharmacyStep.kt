/*
 * Loads the logged-in consumer's preferred pharmacy, stores it under the pharmacy flow key and
 * advances. A failure whose only reason is that no primary pharmacy exists still advances with
 * whatever result came back. Any other failure goes back, as does the case where no consumer is
 * logged in.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.pharmacy.Pharmacy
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

class AmWellFetchConsumerPreferredPharmacyStep(
    platformController: PlatformController
) : BasePlatformStep(platformController) {
    override fun component() = TorbeVikApplication.appComponent.amWell()

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var amWellPharmacyManager: AmWellPharmacyManager

    /**
     * Written after every response that advances, and that value may be null.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_pharmacy")
    private var pharmacy: Pharmacy? = null

    /**
     * Copied from the data store at the start of execute and not serialized.
     */
    private var consumer: Consumer? = null

    override fun execute() {
        super.execute()
        consumer = amWellDataStore.loggedInConsumer
        consumer?.let {
            showProgress(dispatcher)
            amWellPharmacyManager.getPharmacy(consumer = it)
                .subscribe { response ->
                    hideProgress(dispatcher)
                    // If pharmacy is not fetched, use blank
                    if (!response.isSuccess && response.error?.sdkErrorReason != "MEMBER_PRIMARY_PHARMACY_NOT_FOUND") {
                        // Reached only by failures with a different reason, so a
                        // MEMBER_PRIMARY_PHARMACY_NOT_FOUND failure takes the else branch instead.
                        back()
                    } else {
                        // Successes and the not-found failure both end up here.
                        pharmacy = response.result
                        next()
                    }
                }
        } ?: run {
            // With no logged-in consumer the step goes back without showing progress or making a
            // request.
            back()
        }
    }
}
