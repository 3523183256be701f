/*
 * Looks up the on-demand specialties for the selected consumer and practice taken from the flow,
 * stores the first one under its flow key and advances. An error response or an empty list shows a
 * generic error instead. A progress indicator is shown before the request and hidden when the
 * response arrives.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.practice.OnDemandSpecialty
import com.taldavo.sdk.entity.practice.Practice
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.PlatformController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class AmWellChooseOnDemandSpecialtyStep(
    platformController: PlatformController
) : BasePlatformStep(platformController) {
    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var amWellPracticeProviderManager: AmWellPracticeProviderManager

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_practice", onlyDeserialize = true)
    private var practice: Practice? = null

    /**
     * Uses the same key under which AmWellGetConsumerWithTelehealthIdStep stores the consumer it
     * resolves.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_consumer", onlyDeserialize = true)
    private var selectedConsumer: Consumer? = null

    /**
     * Written by this step on success so that later steps can read the chosen specialty.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_on_demand_specialty")
    private var onDemandSpecialty: OnDemandSpecialty? = null

    override fun component() = TorbeVikApplication.appComponent.amWell()

    override fun execute() {
        super.execute()
        showProgress(dispatcher)
        // A request is made only when both selectedConsumer and practice are non-null.
        selectedConsumer?.let { consumer ->
            practice?.let {
                amWellPracticeProviderManager.fetchOnDemandSpecialties(consumer, it)
                    .subscribe { response ->
                        hideProgress(dispatcher)
                        // Only the first returned specialty is used
                        if (response.isSuccess && response.result?.isNotEmpty() != false) {
                            // A null result passes the check above, because null != false is true,
                            // so a successful response without a result still advances with the
                            // specialty left null. An empty list fails the check.
                            onDemandSpecialty = response.result?.first()
                            next()
                        } else {
                            // The code string is passed as an argument for the formatted error
                            // message.
                            showError(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, "702")
                        }
                    }
            }
        }
    }
}
