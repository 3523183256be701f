/*
 * Supplies the visit profile preview screen with its data. The injected controller backs the base
 * presenter, and the pharmacy comes from serialized flow data. Each time a view attaches, the
 * logged-in consumer is read from the data store and passed to the view together with that
 * pharmacy.
 */
package com.torbevik.amwell.ui.profile.preview

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.pharmacy.Pharmacy
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.steps.AmWellActivityDescriptor
import com.torbevik.generated.AmWellVisitProfilePreviewController
import com.torbevik.ui.registration.preview.BaseProfilePresenter
import javax.inject.Inject

class AmWellVisitProfilePreviewPresenter :
    BaseProfilePresenter<AmWellVisitProfilePreviewPresenter.View>() {
    @Inject
    lateinit var controller: AmWellVisitProfilePreviewController

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    /**
     * Pharmacy picked earlier in the flow, filled in from this serialized key; it may be null and
     * is passed on as null.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_pharmacy", onlyDeserialize = true)
    private var pharmacy: Pharmacy? = null

    override fun profileController() = controller.profileController()

    override fun platformController() = controller.platformController()

    override fun activityLogDescription() = AmWellActivityDescriptor.LOCATION.descriptor

    override fun encounterStatus() = "PREPARATION"

    private var consumer: Consumer? = null

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        consumer = amWellDataStore.loggedInConsumer
        // Without a logged-in consumer the view is never asked to display anything.
        consumer?.let {
            view.display(it, pharmacy)
        }
    }

    interface View {
        fun display(consumer: Consumer, pharmacy: Pharmacy?)
    }
}
