// Stand-in for the native core's PatientHistoryController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.FlowModel
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientHistoryController
import com.torbevik.generated.PatientHistoryEntry
import com.torbevik.generated.ResultListener

import java.util.ArrayList

/**
 * Answers the history request through the shared EmptyApi's answer helper with an empty list,
 * ignores the detail actions, and returns an empty telehealth id. Navigation comes from the
 * EmptyApi passed to the constructor.
 */
class EmptyApiPatientHistoryController(private val api: EmptyApi) : PatientHistoryController() {
    override fun getPatientHistory(callback: ResultListener<ArrayList<PatientHistoryEntry>, NativeError>) {
        // A new list is built on each call, so a caller that changes one result does not change
        // later ones.
        api.answer(callback, ArrayList())
    }

    override fun navigation(): NavigationController? {
        return api.navigation
    }

    override fun showItemDetails(patientHistoryEntry: PatientHistoryEntry) {
    }

    override fun showAmWellVisitDetails(flowModel: FlowModel) {
    }

    override fun getSelectedPatientTelehealthId(): String? {
        return ""
    }

}
