/*
 * Presenter for the visit summary screen, fed by OnlineSessionController. When a view attaches and
 * the controller holds a visit, it pushes the visit's details and summary into the view and then
 * marks the visit notes as read. goBack dispatches whatever return URL the view supplies.
 */
package com.torbevik.ui.online_exam

import com.torbevik.generated.OnlineSessionController
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.router.IActionDispatcher

import java.util.Date

import javax.inject.Inject

class VisitSummaryPresenter : ApiCheckPresenter<VisitSummaryPresenter.View>() {

    @Inject lateinit var controller: OnlineSessionController
    @Inject lateinit var dispatcher: IActionDispatcher

    interface View {
        fun setVisitInfo(clinicianTitle: String, patientName: String, date: Date)
        fun showVisitSummary(discussion: String, recommendation: String)
        fun getBackScreenUrl(): String
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // If there is no current visit, nothing is shown and the notes are not marked read. Inside
        // apply, clinicianTitle, date and the summary fields are read from the visit.
        controller.visit?.apply {
            view.setVisitInfo(clinicianTitle, controller.selectedPatient.getFullName(), date)
            view.showVisitSummary(summaryDiscussion, summaryRecommendation)
            // Runs on every attach that finds a visit, after both view updates.
            controller.setVisitNotesAsRead();
        }
    }

    fun goBack() {
        // The `!!` throws if goBack is called while no view is attached.
        dispatcher.dispatchUrl(view!!.getBackScreenUrl())
    }
}
