package com.torbevik.di.module

import com.torbevik.generated.FlowModel
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientHistoryController
import com.torbevik.generated.PatientHistoryEntry
import com.torbevik.generated.ResultListener

import java.util.ArrayList

/**
 * Each override throws NotImplementedError. The nullable returns of navigation and the telehealth
 * id never yield null; they throw instead.
 */
class EmptyApiPatientHistoryController : PatientHistoryController() {
    /**
     * The history list callback is never invoked, with neither an empty list nor an error.
     */
    override fun getPatientHistory(callback: ResultListener<ArrayList<PatientHistoryEntry>, NativeError>) {
        TODO("not implemented")
    }

    override fun navigation(): NavigationController? {
        TODO("not implemented")
    }

    override fun showItemDetails(patientHistoryEntry: PatientHistoryEntry) {
        TODO("not implemented")
    }

    override fun showAmWellVisitDetails(flowModel: FlowModel) {
        TODO("not implemented")
    }

    override fun getSelectedPatientTelehealthId(): String? {
        TODO("not implemented")
    }

}
