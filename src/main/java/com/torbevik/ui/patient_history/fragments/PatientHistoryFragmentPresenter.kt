/*
 * Loads a patient's visit history for the history screen and sends cell taps to detail screens.
 * onViewReady starts loadVisits, which shows progress and fetches native entries through the
 * controller. When AmWell is enabled and a consumer is logged in, loadVisits then looks up the
 * selected dependent and merges that dependent's AmWell visit reports into the list through
 * loadAmWellReports. Each path that completes hides progress and either hands a list to the View
 * or shows a retry toast. The dependent found by the lookup is kept in selectedAmWellConsumer so
 * onCellClicked can pass it on to the AmWell details flow.
 */
package com.torbevik.ui.patient_history.fragments

import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.R
import com.torbevik.amwell.core.flow.model.AndroidFlowModelRegistry
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientHistoryController
import com.torbevik.generated.PatientHistoryEntry
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SettingsController
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.patient_history.cells.History
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

open class PatientHistoryFragmentPresenter : NavigationPresenter<PatientHistoryFragmentPresenter.View>() {

    @Inject lateinit var controller: PatientHistoryController
    @Inject lateinit var dispatcher: IActionDispatcher
    @Inject lateinit var flowModelRegistry: AndroidFlowModelRegistry
    @Inject lateinit var amWellDataStore: AmWellDataStore
    @Inject lateinit var amWellConsumerManager: AmWellConsumerManager
    @Inject lateinit var settingsController: SettingsController

    /**
     * Holds the result of the last dependent lookup in loadVisits, which may be null. It stays
     * null until that lookup returns, so a tap before then puts null into the flow model.
     */
    private var selectedAmWellConsumer: Consumer? = null

    override fun navigationController() = controller.navigation()

    open fun onViewReady() {
        loadVisits()
    }

    open fun onCellClicked(item: History) {
        // Entries without a visitReport go to the controller's own detail screen. Entries with one
        // open the AmWell visit details, given the report and the selected consumer.
        if (item.visitReport == null) {
            controller.showItemDetails(item.patientHistoryEntry)
        } else {
            var flowModel = flowModelRegistry.create()
            flowModel.add("AmWellFlowModelKeys_visit_report", item.visitReport)
            flowModel.add("AmWellFlowModelKeys_amwell_selected_consumer", selectedAmWellConsumer)
            controller.showAmWellVisitDetails(flowModel)
        }
    }

    /**
     * Subscribes to the consumer's visit reports and shows them merged with the given native
     * items. Reports without a date are dropped and the rest become History cells. The items are
     * appended and the whole list is sorted newest first, so native items at days 3 and 1 plus a
     * report at day 2 show as 3, 2, 1. A null result ends the chain without updating the view,
     * although progress is already hidden.
     */
    internal fun loadAmWellReports(consumer: Consumer, items: List<History>) {

        addDisposable(amWellConsumerManager.getVisitReports(consumer).subscribe { visitReports ->
            hideProgress(dispatcher)
            if (visitReports.isSuccess) {
                visitReports.result?.filter { it.date != null }?.map {
                    History(it)
                }?.toMutableList()?.apply {
                    addAll(items)
                    sortByDescending { it.patientHistoryEntry.date }
                }?.let {
                    view?.showPatientHistory(it)
                }
            } else {
                // On failure only the toast shows, and the native items passed in are not
                // displayed.
                view?.showToastOnScreen(R.string.EXAM_CLINICIANS_PLEASE_TRY_AGAIN_LATER)
            }
        })
    }

    private fun loadVisits() {
        showProgress(dispatcher)
        controller.getPatientHistory(object : ResultListener<ArrayList<PatientHistoryEntry>, NativeError> {
            override fun onSuccess(patientHistoryEntries: ArrayList<PatientHistoryEntry>) {
                patientHistoryEntries.map {
                    History(it)
                }.let { histories ->
                    if(settingsController.isAmWell()) {
                        // With no logged-in consumer only the native entries are shown.
                        val loggedInConsumer = amWellDataStore.loggedInConsumer
                        if (loggedInConsumer == null) {
                            hideProgress(dispatcher)
                            view?.showPatientHistory(histories)
                        }
                        loggedInConsumer?.let {
                            addDisposable(amWellConsumerManager.getSelectedDependent(it, controller.selectedPatientTelehealthId)
                                .subscribe({ selectedDependent ->
                                    selectedAmWellConsumer = selectedDependent.result
                                    // A null dependent means no AmWell reports load, so only
                                    // the native entries are shown; a failed lookup also toasts.
                                    selectedDependent.result?.let {
                                        loadAmWellReports(it, histories)
                                    } ?: run {
                                        hideProgress(dispatcher)
                                        if (!selectedDependent.isSuccess) view?.showToastOnScreen(R.string.EXAM_CLINICIANS_PLEASE_TRY_AGAIN_LATER)
                                        view?.showPatientHistory(histories)
                                    }
                                }, {
                                    hideProgress(dispatcher)
                                    view?.showToastOnScreen(R.string.EXAM_CLINICIANS_PLEASE_TRY_AGAIN_LATER)
                                    view?.showPatientHistory(histories)
                                }))
                        }
                    } else {
                        hideProgress(dispatcher)
                        view?.showPatientHistory(histories)
                    }
                }
            }

            // A failed native fetch leaves the list untouched and only shows the toast.
            override fun onFail(response: NativeError) {
                hideProgress(dispatcher)
                view?.showToastOnScreen(R.string.EXAM_CLINICIANS_PLEASE_TRY_AGAIN_LATER)
            }
        })
    }

    interface View {
        fun showPatientHistory(entries: List<History>)
        fun showToastOnScreen(message: Int)
    }

}
