/*
 * Shows one visit summary in the view, drawn from one of two sources: the controller's own
 * summary, or a visit report detail from the consumer manager. onViewReady picks the source. If
 * neither report field was restored, it renders the controller summary at once. Otherwise it
 * reuses a restored detail, or fetches one and stores it in visitReportDetail. The fetch shows
 * progress, calls back() on any failure, and registers its subscription through addDisposable.
 * Both paths end in the same two View calls, showDoctorTitle then showVisitSummary.
 */
package com.torbevik.ui.patient_history.fragments

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.visit.VisitDiagnosis
import com.taldavo.sdk.entity.visit.VisitProcedure
import com.taldavo.sdk.entity.visit.VisitReport
import com.taldavo.sdk.entity.visit.VisitReportDetail
import com.taldavo.sdk.entity.visit.VisitRx
import com.torbevik.R
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.generated.PlatformController
import com.torbevik.generated.VisitSummaryController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class VisitSummaryFragmentPresenter : BasePlatformPresenter<VisitSummaryFragmentPresenter.View>() {

    @Inject
    lateinit var controller: VisitSummaryController

    @Inject
    lateinit var amWellConsumerManager: AmWellConsumerManager

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var contextProvider: ContextProvider

    @Inject
    lateinit var dispatcher: IActionDispatcher

    override fun platformController(): PlatformController = controller.platformController()

    @SerializedKey(
        key = "AmWellFlowModelKeys_amwell_selected_consumer",
        onlyDeserialize = true
    )
    /**
     * Only read from restored state and never written here, because the key is marked
     * onlyDeserialize; the fetch needs it together with visitReport.
     */
    private var selectedConsumer: Consumer? = null

    @SerializedKey(
        key = "AmWellFlowModelKeys_visit_report",
        onlyDeserialize = true
    )
    /**
     * A non-null value sends onViewReady down the report path, and its date is the fallback time
     * when the detail's schedule has no start time.
     */
    private var visitReport: VisitReport? = null

    @SerializedKey(
        key = "AmWellFlowModelKeys_visit_report_detail",
        onlyDeserialize = true
    )
    /**
     * Set either from restored state or after a successful fetch; once set, later renders reuse it
     * without another request.
     */
    private var visitReportDetail: VisitReportDetail? = null

    fun onViewReady() {
        // The controller summary is used only when both report fields are null; one non-null field
        // is enough to take the report path.
        if (visitReport == null && visitReportDetail == null) {
            val summary = controller.visitSummary
            // The time is passed only for online summaries or popups; in any other case null
            // reaches the view.
            val date: Long? = if (showDate()) summary.date.time else null
            view?.showDoctorTitle(summary.clinicianTitle)
            // The controller summary has no diagnoses, follow-ups, prescriptions or procedures, so
            // those four positional arguments are empty strings.
            view?.showVisitSummary(
                summary.summaryDiscussion,
                recommendation = summary.summaryRecommendation,
                "",
                "",
                "",
                "",
                date,
                summary.attachmentCount
            )
        } else {
            loadAmWellVisitReportDetails()
        }
    }

    fun onShowExams() {
        controller.showVisitExams()
    }

    fun sendToAmwellOnline() {
        controller.sendToAmwellOnline()
    }

    /**
     * Returns the same flag that showPatient returns, and showDate also reads it.
     */
    fun shouldClose(): Boolean = controller.isPopup

    fun addCloseMenuItem(): Boolean = controller.addCloseMenuItem()

    fun addShareMenuItem(): Boolean = controller.addShareMenuItem()

    fun shareExam() {
        controller.shareExam()
    }

    /**
     * Picks the title resource from the online-summary flag alone.
     */
    fun getTitleId(): Int =
        if (controller.isOnlineSummary) R.string.KEY_MAIN_NEW_SESSION_SUMMARY else R.string.SESSION_SUMMARY_DOCTORS_NOTES

    fun showDate(): Boolean = controller.isOnlineSummary || controller.isPopup

    fun isAmwellShareMode(): Boolean = controller.isAmwellShareMode

    // region Amwell-related
    private fun loadAmWellVisitReportDetails() {
        // A detail already present is rendered straight away, skipping the consumer and report
        // checks and the request.
        visitReportDetail?.let {
            showAmWellVisitSummary(it)
            return
        }

        val consumer = this.selectedConsumer
        val visitReport = this.visitReport

        // Without both the consumer and the report no request can be built, so the screen backs
        // out.
        if (consumer == null || visitReport == null) {
            back()
            return
        }

        // Progress is shown before subscribing and hidden first in the callback, so success and
        // failure both clear it.
        showProgress(dispatcher)
        val disposable: Disposable = amWellConsumerManager.getVisitReportDetail(consumer, visitReport)
            .subscribe { result: SDKResponse<VisitReportDetail, SDKError> ->
                hideProgress(dispatcher)
                // A response flagged as successful but with a null result is treated as a failure
                // and also calls back().
                if (result.isSuccess && result.result != null) {
                    this.visitReportDetail = result.result
                    visitReportDetail?.let { showAmWellVisitSummary(it) }
                } else {
                    back()
                }
            }
        // Registers the subscription with the base presenter rather than keeping it in a local
        // field.
        addDisposable(disposable)
    }

    private fun showAmWellVisitSummary(vrd: VisitReportDetail) {
        // Null notes become an empty discussion string.
        val notes = vrd.providerEntries.notes ?: ""

        // The entries are joined with newlines, and a separator goes in only once the builder
        // holds text: descriptions "A" and "B" give "A\nB". If the first description is empty, no
        // newline comes before the second.
        val diagnosesBuilder = StringBuilder()
        if (vrd.providerEntries.diagnoses.isNotEmpty()) {
            for (diagnosis: VisitDiagnosis in vrd.providerEntries.diagnoses) {
                if (diagnosesBuilder.isNotEmpty()) {
                    diagnosesBuilder.append("\n")
                }
                diagnosesBuilder.append(diagnosis.description)
            }
        }
        val proceduresBuilder = StringBuilder()
        if (vrd.providerEntries.procedures.isNotEmpty()) {
            for (procedure: VisitProcedure in vrd.providerEntries.procedures) {
                if (proceduresBuilder.isNotEmpty()) {
                    proceduresBuilder.append("\n")
                }
                proceduresBuilder.append(procedure.name)
            }
        }
        val rXBuilder = StringBuilder()
        if (vrd.providerEntries.prescriptions.isNotEmpty()) {
            for (rx: VisitRx in vrd.providerEntries.prescriptions) {
                if (rXBuilder.isNotEmpty()) {
                    rXBuilder.append("\n")
                }
                rXBuilder.append(rx.description)
            }
        }
        val instructionsBuilder = StringBuilder()
        // Either follow-up list may be null. Agenda follow-ups are written first and post-visit
        // items after them, all in one newline-joined string.
        if (!vrd.providerEntries.agendaItemFollowUps.isNullOrEmpty() || !vrd.providerEntries.postVisitFollowUpItems.isNullOrEmpty()) {
            vrd.providerEntries.agendaItemFollowUps?.forEach {
                if (instructionsBuilder.isNotEmpty()) {
                    instructionsBuilder.append("\n")
                }
                instructionsBuilder.append(it.description)
            }
            vrd.providerEntries.postVisitFollowUpItems?.forEach {
                if (instructionsBuilder.isNotEmpty()) {
                    instructionsBuilder.append("\n")
                }
                instructionsBuilder.append(it.description)
            }
        }
        view?.showDoctorTitle(vrd.assignedProviderInfo.fullName)

        // Uses the actual start time when the schedule has one, otherwise the report date in
        // milliseconds; if both are missing, 0L is passed on.
        val date = if (vrd.schedule?.actualStartTime != null) vrd.schedule?.actualStartTime else visitReport?.date?.timeInMillis
        // This path has no recommendation or attachments, so it always sends an empty
        // recommendation and a count of zero.
        view?.showVisitSummary(
            notes,
            recommendation = "",
            diagnoses = diagnosesBuilder.toString(),
            followUpItems = instructionsBuilder.toString(),
            prescriptions = rXBuilder.toString(),
            procedures = proceduresBuilder.toString(),
            time = date ?: 0L,
            attachmentCount = 0
        )
    }

    // endregion

    fun showPatient(): Boolean = controller.isPopup

    //region View
    interface View {
        fun showDoctorTitle(clinicianTitle: String)
        /**
         * time is nullable because the controller path passes null when showDate() is false.
         */
        fun showVisitSummary(
            discussion: String,
            recommendation: String,
            diagnoses: String,
            followUpItems: String,
            prescriptions: String,
            procedures: String,
            time: Long?,
            attachmentCount: Int
        )
    }
    //endregion

}
