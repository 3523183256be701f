/*
 * Requests the visit report detail for the logged-in consumer and the external visit id that the
 * controller supplies. On a success with a non-null result, it stores the report and the report's
 * own consumer under shared keys and calls next(). A failed request, a null result or no logged-in
 * consumer all lead to skip() instead. The callback hides progress, but this step never shows it.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.visit.VisitReportDetail
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.AmWellGetVisitSummaryDetailsController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

class AmWellGetVisitSummaryDetailsStep(private val visitSummaryDetailsController: AmWellGetVisitSummaryDetailsController): BasePlatformStep(visitSummaryDetailsController.platformController()) {

    @Inject lateinit var amWellConsumerManager: AmWellConsumerManager
    @Inject lateinit var amWellDataStore: AmWellDataStore
    @Inject lateinit var dispatcher: IActionDispatcher

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_selected_consumer")
    private var selectedConsumer: Consumer? = null

    @SerializedKey(key = "AmWellFlowModelKeys_visit_report_detail")
    private var visitReportDetail: VisitReportDetail? = null

    override fun component(): Any = TorbeVikApplication.appComponent.amWell()

    override fun execute() {
        super.execute()
        amWellDataStore.loggedInConsumer?.let { consumer ->
            val visitId = visitSummaryDetailsController.externalVisitId
            // The controller provides the visit id, and the data store provides the consumer.
            amWellConsumerManager.getVisitReportDetail(consumer, visitId).subscribe {
                hideProgress(dispatcher)
                if(it.isSuccess && it.result != null) {
                    // The selected-consumer key takes the consumer from the report, not from the
                    // data store. The current-consumer step writes the same key.
                    selectedConsumer = it.result?.consumer
                    visitReportDetail = it.result
                    next()
                } else {
                    skip()
                }
            }
        } ?: run {
            // Without a logged-in consumer, no request is sent.
            skip()
        }
    }
}
