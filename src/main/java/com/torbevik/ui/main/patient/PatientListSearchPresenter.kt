/*
 * Presenter for the patient search screen, built on the shared patient-list base. When a view
 * attaches, it sets up the create button, the last-login indicator and the clinician data.
 * Searches and recent-patient refreshes run through controller calls that answer via
 * ResultListener callbacks. Successes are pushed to the view only if one is still attached, and
 * failures are only logged. Location selection is passed through to the controller by index.
 */
package com.torbevik.ui.main.patient

import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.ResultListener
import com.torbevik.generated.UserEntry
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

class PatientListSearchPresenter : PatientListPresenterBase<PatientListSearchPresenter.View>() {

    override fun onTakeView(view: View) {
       super.onTakeView(view)
        // The create button is shown or hidden according to whether the controller allows adding
        // patients.
        view.showCreatePatientButton(controller.canAddPatient())
        showLastLoginDate()
        view.setClinicianData(controller.cachedUser)
    }

    fun isNeedToClearPatientListForProfMode() : Boolean {
        return controller.isNeedToClearPatientListForProfMode
    }

    fun onStart() {
        controller.checkAssistingClinicianVisits()
    }

    /**
     * Returns whatever the controller call returns; matches arrive later through the listener, and
     * a result arriving after the view detaches is dropped by the null-safe call.
     */
    fun findPatientBySearchString(searchString: String, isInstant: Boolean, searchAll: Boolean) =
            controller.searchPatientsBySearchString(searchString, isInstant, searchAll, object : ResultListener<ArrayList<PatientEntry>, NativeError> {
                override fun onSuccess(response: ArrayList<PatientEntry>) {
                    view?.showFilteredPatients(response)
                }

                override fun onFail(error: NativeError) {
                    // Failed searches only log, so the view keeps its previous list.
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,"PatientListSearchPresenter.kt:searchPatientsBySearchString() error: %s", error.toString())
                }

            })


    fun getRecentPatients() : ArrayList<PatientEntry> {
        return controller.recentPatients
    }

    fun refreshRecentPatients() {
        // On success the response itself is not forwarded; the view is only told to update its
        // list.
        controller.refreshRecentPatients(object : ResultListener<ArrayList<PatientEntry>, NativeError> {
            override fun onSuccess(response: ArrayList<PatientEntry>) {
                view?.updatePatientsList()
            }

            override fun onFail(error: NativeError) {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral,"PatientListSearchPresenter.kt:refreshRecentPatients() error: %s", error.toString())
            }

        })
    }

    fun clearPatientsList() {
        controller.clearPatientsList()
    }

    fun getLocations() : ArrayList<String> {
        return controller.locations
    }

    /**
     * The position is an index into the list from getLocations, and getActiveLocationIndex reads
     * the current one back.
     */
    fun onLocationChanged(position: Int) {
        controller.setActiveLocation(position)
    }

    fun getActiveLocationIndex() : Int {
        return controller.activeLocation
    }

    interface View : ViewBase {

        fun updatePatientsList()

        fun showFilteredPatients(filteredList: List<PatientEntry>)

        fun setClinicianData(clinician: UserEntry)
    }
}
