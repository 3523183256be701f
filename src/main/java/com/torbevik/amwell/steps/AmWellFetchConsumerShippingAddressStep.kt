/*
 * Loads the logged-in consumer's shipping address, stores it under the shipping-address flow key
 * and advances. A failure caused only by a missing address still advances, keeping whatever result
 * the response holds. Other failures go back, as does the case where no consumer is logged in.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.Address
import com.taldavo.sdk.entity.consumer.Consumer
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

class AmWellFetchConsumerShippingAddressStep(
    platformController: PlatformController
) : BasePlatformStep(platformController) {
    override fun component(): Any = TorbeVikApplication.appComponent.amWell()

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var amWellPharmacyManager: AmWellPharmacyManager

    /**
     * Assigned on every path that calls next, including the not-found failure, so it may be null.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_shipping_address")
    private var shippingAddress: Address? = null

    /**
     * Taken from amWellDataStore.loggedInConsumer each time execute runs and not serialized.
     */
    private var consumer: Consumer? = null

    override fun execute() {
        super.execute()
        consumer = amWellDataStore.loggedInConsumer
        consumer?.let {
            showProgress(dispatcher)
            amWellPharmacyManager.getShippingAddress(consumer = it)
                .subscribe { response ->
                    hideProgress(dispatcher)
                    // If shipping address is not fetched, use blank
                    if (!response.isSuccess && response.error?.sdkErrorReason != "MEMBER_SHIPPING_ADDRESS_NOT_FOUND") {
                        // Only failures whose reason is not MEMBER_SHIPPING_ADDRESS_NOT_FOUND go
                        // back. That reason and all successes use the else branch.
                        back()
                    } else {
                        shippingAddress = response.result
                        next()
                    }
                }
        } ?: run {
            // Goes back at once, before any progress is shown, when the data store has no
            // logged-in consumer.
            back()
        }
    }
}
