/*
 * Base presenter for patient-list screens that ties a view to the patient, pairing, device and
 * settings controllers. On creation it caches the controller's patient list, but only once the API
 * reports being initialized. Each onResume calls controller.enter(), except the one resume that
 * follows a permission result. Patient taps are dropped for a short window after a dialog hides.
 * Navigation goes out as URL strings through the dispatcher.
 */
package com.torbevik.ui.main.patient

import android.os.Bundle
import com.torbevik.amwell.core.managers.AmWellPatientSyncService
import com.torbevik.generated.DeviceController
import com.torbevik.generated.DevicePairingController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.StorageHelper
import com.torbevik.helpers.ApiInitHelper
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.DeviceStateCheckPresenter
import com.torbevik.ui.base.DeviceStateView
import com.torbevik.ui.helper.localDateFormat
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

abstract class PatientListPresenterBase<T : PatientListPresenterBase.ViewBase> : DeviceStateCheckPresenter<T>() {

    companion object {
        /**
         * Debounce window in milliseconds; whatToDoNext ignores taps arriving within it after
         * onDialogDissapeared.
         */
        private const val ON_RESUME_DEBOUNCE = 200L
    }

    @Inject
    lateinit var controller: PatientsController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var pairingController: DevicePairingController

    @Inject
    lateinit var deviceController: DeviceController

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var storageHelper: StorageHelper

    @Inject
    lateinit var amWellPatientSyncService: AmWellPatientSyncService

    /**
     * Stays null when onCreate runs before the API is initialized.
     */
    var patients: List<PatientEntry>? = null

    private var lastDialogHideTime = 0L

    /**
     * Cleared by onRequestPermissionResult and restored by the next onResume, so exactly one
     * resume skips controller.enter().
     */
    private var shouldEnterController: Boolean = true

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        if (ApiInitHelper.isInitialized()) {
            patients = controller.patientList
        }
    }

    /**
     * The device status is refreshed on every resume, whether or not the controller was entered.
     */
    open fun onResume() {
        if (shouldEnterController) {
            controller.enter()
        }else {
            shouldEnterController = true
        }
        updateDeviceStatus()
    }

    override fun deviceController(): DeviceController {
        return deviceController
    }

    /**
     * Records the timestamp that whatToDoNext compares against.
     */
    fun onDialogDissapeared() {
        lastDialogHideTime = System.currentTimeMillis()
    }

    /**
     * With the dialog hidden at 1000 ms, a tap at 1150 (difference 150 ≤ 200) is ignored, while a
     * tap at 1201 selects the patient.
     */
    fun whatToDoNext(patient: PatientEntry) {
        // Ignore taps that arrive right after a dialog was dismissed
        if (System.currentTimeMillis() - lastDialogHideTime <= ON_RESUME_DEBOUNCE)
            return

        controller.selectPatient(patient.id, false)
    }

    fun startVisit(patient: PatientEntry) {
        // The patient id is passed as the patient_id query parameter of the start_session URL.
        dispatcher.dispatchUrl(ActivityUrlBuilder("tyto://start_session") {
            parameter("patient_id", patient.id)
        }.prepare())
    }

    fun addPatient() {
        controller.createNewPatient()
    }

    fun showTutorials() {
        dispatcher.dispatchUrl("tyto://help")
    }

    fun showPairingScreen() {
        dispatcher.dispatchUrl("tyto://pairing_screen/show_td_connection")
    }

    fun updateConnectionAlerts() {
        pairingController.updateConnectionAlert(false)
    }

    fun onRequestPermissionResult() {
        shouldEnterController = false
    }

    fun showLastLoginDate() {
        val res = controller.lastLoginDate()
        // An empty string means there is no login date to show, so the indicator is left
        // untouched.
        if (res.isNotEmpty()) {
            // The controller value is read as seconds and scaled to milliseconds for formatting,
            // so "1000" becomes 1000000 ms; a non-numeric string would throw here.
            view?.showLastLoginIndicator(localDateFormat(res.toLong() * 1000L))
        }
    }

    open fun editPatient(patient: PatientEntry) {
        controller.editPatient(patient)
    }

    fun deviceRelatedMessagesEnabled() = settingsController.deviceRelatedMessagesEnabled

    interface ViewBase : DeviceStateView {

        fun showCreatePatientButton(show: Boolean)

        fun showLastLoginIndicator(date: String)

        fun showListOfPatients(patients: List<PatientEntry>)
    }
}
