/*
 * Turns the patient chosen by telehealth id into a Consumer, with the logged-in consumer acting as
 * proxy for the request. The result is stored under the selected-consumer flow key that
 * AmWellChooseOnDemandSpecialtyStep reads. A successful response advances and a failed one goes
 * back, and the result is stored in both cases.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.AmWellGetConsumerWithTelehealthIdController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class AmWellGetConsumerWithTelehealthIdStep(
    private val amWellGetConsumerWithTelehealthIdController: AmWellGetConsumerWithTelehealthIdController
) : BasePlatformStep(amWellGetConsumerWithTelehealthIdController.platformController()) {
    override fun component() = TorbeVikApplication.appComponent.amWell()

    @Inject
    lateinit var consumerManager: AmWellConsumerManager

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_consumer")
    private var selectedConsumer: Consumer? = null

    override fun execute() {
        super.execute()
        showProgress(dispatcher)
        // This requires a logged-in consumer, otherwise it goes back before any request is made.
        val proxyUser = amWellDataStore.loggedInConsumer
        if (proxyUser == null) {
            // Hides the progress shown above so that the early return leaves no indicator on
            // screen.
            hideProgress(dispatcher)
            back()
            return
        }
        val telehealthId =
            amWellGetConsumerWithTelehealthIdController.selectedPatientTelehealthId
        // The proxy consumer and the telehealth id go to getSelectedDependent. Progress stays
        // visible until this callback runs.
        consumerManager.getSelectedDependent(proxyUser, telehealthId).subscribe { response ->
            hideProgress(dispatcher)
            // Assigned before the success check, so a failed response still replaces any earlier
            // selected consumer with whatever result it carries.
            selectedConsumer = response.result
            if (response.isSuccess) {
                next()
            } else {
                back()
            }
        }
    }
}
