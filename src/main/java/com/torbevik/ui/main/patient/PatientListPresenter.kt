/*
 * Keeps the patient list view in step with controller.patientList. onTakeView shows the current
 * list, then registers an observer that shows the list again and updates edit visibility on each
 * change, and finally selects the patient passed through the view. onResume reads the list again
 * and re-enables editing, so editPatient lets through one request per resume.
 */
package com.torbevik.ui.main.patient

import com.torbevik.generated.PatientChangeObserver
import com.torbevik.generated.PatientEntry

class PatientListPresenter : PatientListPresenterBase<PatientListPresenter.View>() {

    interface View : PatientListPresenterBase.ViewBase {
        fun changeEditPatientViewVisibility(canEdit: Boolean)
        fun patientId(): Int?
    }

    private var canEditPatient = true
    override fun onTakeView(view: View) {
        super.onTakeView(view)

        patients = controller.patientList
        controller.setPatientsObserver(object : PatientChangeObserver() {
            override fun onPatientListChanged() {
                patients = controller.patientList

                val list = patients!!

                // The edit button is shown only when at least one patient is editable.
                view.changeEditPatientViewVisibility(list.any { it.isEditable })
                view.showListOfPatients(list)

                if (settingsController.isAmWell) {
                    // When isAmWell is set, every change also sends a copy of the list to the
                    // AmWell sync with an empty callback.
                    amWellPatientSyncService.tytoPatientsSyncToAmWell(ArrayList(list), { })
                }
            }
        })
        if (patients != null) {
            view.showListOfPatients(patients!!)
            view.changeEditPatientViewVisibility(patients!!.any { it.isEditable })
        } else {
            // With no list yet, the edit button stays hidden until the observer fires.
            view.changeEditPatientViewVisibility(false)
        }
        view.showCreatePatientButton(controller.canAddPatient())

        var patientId: Int? = view.patientId()
        if (patientId != null) {
            controller.selectPatient(patientId, true)
        }

        showLastLoginDate()
    }

    override fun onResume() {
        canEditPatient = true
        patients = controller.patientList
        // Skipped while patientList is still null; the observer renders the list once it arrives.
        patients?.let { view?.showListOfPatients(it) }
        super.onResume()
    }

    override fun editPatient(patient: PatientEntry) {
        if (canEditPatient) {
            super.editPatient(patient)
        }
        // Cleared after every call, so once the first request passes, later taps are dropped until
        // onResume sets it back to true.
        canEditPatient = false
    }
}
