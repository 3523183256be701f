/*
 * Sends a newly entered shipping address for the logged-in consumer when it differs from the
 * stored one. The fields shippingAddress and newShippingAddress come through flow-model keys, and
 * only a difference triggers updateShippingAddress, with progress shown and hidden around it. On
 * success the address from the response is stored and the pending one is cleared before next(). On
 * failure the validation reasons are written to the flow model and the step goes back. A missing
 * consumer or new address calls back() directly.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.Address
import com.taldavo.sdk.entity.consumer.Consumer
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

class AmWellUpdateShippingAddressStep(platformController: PlatformController) :
    BasePlatformStep(
        platformController
    ) {
    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var amWellPharmacyManager: AmWellPharmacyManager

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_shipping_address")
    private var shippingAddress: Address? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_new_shipping_address")
    private var newShippingAddress: Address? = null

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    /**
     * Once flowModel is null, the flowModel?.add calls below are skipped, so validation reasons
     * are stored only while the model is still held.
     */
    override fun releaseModel() {
        flowModel = null
    }

    private var consumer: Consumer? = null
    override fun execute() {
        super.execute()
        consumer = amWellDataStore.loggedInConsumer

        // Two null addresses compare equal, so with nothing stored and nothing entered the step
        // calls next() without a request.
        if (shippingAddress == newShippingAddress) {
            next()
        } else {
            consumer?.let { consumer ->
                newShippingAddress?.let { selectedShippingAddress ->
                    showProgress(dispatcher)
                    amWellPharmacyManager
                        .updateShippingAddress(consumer, selectedShippingAddress)
                        .subscribe { response ->
                            hideProgress(dispatcher)

                            if (response.isSuccess) {
                                // The stored address comes from response.result, not from
                                // newShippingAddress, so whatever the response returns becomes the
                                // current address.
                                shippingAddress = response.result
                                newShippingAddress = null
                                next()
                            } else {
                                if (response.error != null) {
                                    showError(
                                        titleId = R.string.AMWELL_SHIPPING_ADDRESS_FAILED_UPDATE_TITLE,
                                        msgId = R.string.AMWELL_SHIPPING_ADDRESS_FAILED_UPDATE_MESSAGE
                                    ) {
                                        // The reasons are added inside the lambda passed to
                                        // showError, so they are written, and back() is called,
                                        // only when showError invokes it.
                                        flowModel?.add(
                                            "AmWellFlowModelKeys_amwell_shipping_address_validation_reasons",
                                            response.validationReasons
                                        )

                                        back()
                                    }
                                } else {
                                    // A failure with no error object skips the dialog but still
                                    // records the validation reasons under the same key and
                                    // returns with back().
                                    flowModel?.add(
                                        "AmWellFlowModelKeys_amwell_shipping_address_validation_reasons",
                                        response.validationReasons
                                    )

                                    back()
                                }
                            }
                        }
                } ?: back()
            } ?: back()
        }
    }
}
