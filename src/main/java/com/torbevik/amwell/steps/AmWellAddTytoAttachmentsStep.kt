/*
 * Attaches the exam data from the converter controller to the restored visit for the selected
 * consumer. The data is logged first, then sent through the exam manager while progress is shown.
 * A successful response advances the flow. A failed one shows the generic error with code 705 and
 * does not advance. The step also advances at once when the consumer or visit is missing or there
 * is no exam data.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellExamManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.AmWellExamConverterController
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class AmWellAddTytoAttachmentsStep(private val examConverterController: AmWellExamConverterController) : BasePlatformStep(examConverterController.platformController()) {
    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var amWellExamManager: AmWellExamManager

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit", onlyDeserialize = true)
    private var amwellVisit: Visit? = null

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_consumer", onlyDeserialize = true)
    private var selectedConsumer: Consumer? = null

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun execute() {
        super.execute()
        val mAmwellExamIntegrationData = examConverterController.amwellExamIntegrationData
        // Logged at error level whatever the content, so the data shows up in logs on every run.
        TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellAddTytoAttachmentsStep amWellExamIntegrationData -" +
                "${mAmwellExamIntegrationData.toString()}")

        // All three must hold to upload. For example, a restored visit and consumer with empty
        // exam data skips the upload and calls next() directly.
        if (selectedConsumer != null && amwellVisit != null && !mAmwellExamIntegrationData.isEmpty()) {
            showProgress(dispatcher)
            amWellExamManager.addExams(selectedConsumer!!, amwellVisit!!, mAmwellExamIntegrationData)
                    .subscribe { deviceIntegrationResponse ->
                        hideProgress(dispatcher)
                        if (deviceIntegrationResponse.isSuccess)
                            next()
                        else {
                            // The flow stays on this step, and neither next() nor back() is
                            // called.
                            showError(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, "705")
                        }
                    }
        } else {
            next()
        }
    }
}
