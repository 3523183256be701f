/*
 * Reads the logged-in consumer from the injected data store, puts it in the field tagged with the
 * selected-consumer key and calls next(). With no logged-in consumer it calls back() instead.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.PlatformController
import javax.inject.Inject

class AmWellGetCurrentConsumerStep(platformController: PlatformController): BasePlatformStep(platformController) {

    /**
     * The same key string is declared with onlyDeserialize = true in the visit-context step.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_consumer")
    private var selectedConsumer: Consumer? = null

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    override fun component(): Any = TorbeVikApplication.appComponent.amWell()

    override fun execute() {
        super.execute()
        amWellDataStore.loggedInConsumer?.let {
            selectedConsumer = it
            next()
        } ?: run {
            back()
        }
    }
}
