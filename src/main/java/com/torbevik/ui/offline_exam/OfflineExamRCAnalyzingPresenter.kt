/*
 * Finds the patient for the analyzing screen. It takes the patient id from the symptoms-list
 * controller, or from the restored-list controller when that id is -1, and looks the patient up in
 * PatientsController.
 */
package com.torbevik.ui.offline_exam

import com.torbevik.generated.ListRecommendedCheckupsBySymptomsListController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.RestoreRecommendedCheckupsListController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

class OfflineExamRCAnalyzingPresenter :
    NavigationPresenter<OfflineExamRCAnalyzingPresenter.View>() {
    interface View

    @Inject
    lateinit var listRecommendedCheckupsBySymptomsListController: ListRecommendedCheckupsBySymptomsListController

    @Inject
    lateinit var patientsController: PatientsController

    @Inject
    lateinit var restoreRecommendedCheckupsListController: RestoreRecommendedCheckupsListController

    //region Public Methods
    fun getSelectedPatient(): PatientEntry? {
        var patientId = listRecommendedCheckupsBySymptomsListController.patientId
        // -1 means no patient there; fall back to the restored list's patient
        if (patientId == -1) {
            patientId = restoreRecommendedCheckupsListController.patientId
        }
        // If both controllers hold -1, then -1 is what gets looked up. The nullable return lets
        // callers deal with no match.
        return patientsController.getPatient(patientId)
    }

    //endregion
}
