// Stand-in for the native core's PatientsController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientChangeObserver
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.RouterMap
import com.torbevik.generated.Tutorial
import com.torbevik.generated.UserChangeObserver
import com.torbevik.generated.UserEntry
import com.torbevik.generated.UserPreferenceType
import com.torbevik.generated.UserPreferences

/**
 * Answers every PatientsController call with a fixed value and keeps no state of its own. Getters
 * return a fresh empty list, false, 0, an empty string, null or whatever neutral() yields for the
 * asked type. Methods that take a callback pass it, with a fixed result, to api.answer instead of
 * calling it themselves. Apart from callbacks, arguments are never read, except the id in
 * selectPatient, which builds a route string and hands it to api.dispatch.
 */
class EmptyPatientsController(private val api: EmptyApi) : PatientsController() {
    override fun editUser() {
    }

    override fun editPatient(patientEntry: PatientEntry?) {
    }

    override fun lastLoginDate(): String {
        // No login date is kept, so a non-null empty string is returned.
        return ""
    }

    override fun enter() {
    }

    override fun getCachedUser(): UserEntry {
        // The type argument of neutral() is inferred from the UserEntry return type; getPatient
        // and getUserPreferences get their objects the same way.
        return neutral()
    }

    override fun isNeedToClearPatientListForProfMode(): Boolean {
        return false
    }

    override fun checkAssistingClinicianVisits() {
    }

    override fun searchForPatientWithNamePatientIdAndActiveVisit(name: String?, patientId: Int, pendingVisitId: Int) {
    }

    override fun getLoggedUser(callback: ResultListener<UserEntry, NativeError>?) {
        // api.answer receives the callback even when it is null; the result is the same kind of
        // neutral entry that getCachedUser returns at once.
        api.answer(callback, neutral<UserEntry>())
    }

    override fun canEditUser(): Boolean {
        return false
    }

    override fun getPatientList(): ArrayList<PatientEntry> {
        // Each call builds a new empty list, so a caller that adds to it changes nothing seen by
        // later calls.
        return ArrayList()
    }

    override fun getPatient(id: Int): PatientEntry {
        // The id is not read: every id yields a neutral entry.
        return neutral()
    }

    override fun selectPatient(id: Int, forceSelect: Boolean) {
        // Route is WHAT_TO_DO_NEXT plus a patient_id query; for id 42 the string is
        // RouterMap.WHAT_TO_DO_NEXT followed by "?patient_id=42". forceSelect is not read.
        api.dispatch(RouterMap.WHAT_TO_DO_NEXT + "?patient_id=" + id)
    }

    override fun getTutorials(): ArrayList<Tutorial> {
        return ArrayList()
    }

    override fun getPracticeTutorials(): ArrayList<Tutorial> {
        return ArrayList()
    }

    override fun getUserPreferences(): UserPreferences {
        return neutral()
    }

    override fun updateUserPreferences(userPreferences: UserPreferenceType?, value: Int, callback: ResultListener<Boolean, NativeError>?) {
        // The preference type and value are dropped, yet the callback is told true, so callers
        // carry on as if the update had been stored.
        api.answer(callback, true)
    }

    override fun skipResume() {
    }

    override fun resumeVisit(patientId: Int) {
    }

    override fun tryStartPairingScreen(): Boolean {
        // False: no pairing screen is started.
        return false
    }

    override fun clearPatientsList() {
    }

    override fun createNewPatient() {
    }

    override fun getLocations(): ArrayList<String> {
        return ArrayList()
    }

    override fun getActiveLocation(): Int {
        // setActiveLocation stores nothing, so this stays 0 after any call.
        return 0
    }

    override fun setActiveLocation(position: Int) {
    }

    override fun getRecentPatients(): ArrayList<PatientEntry> {
        return ArrayList()
    }

    override fun refreshRecentPatients(callback: ResultListener<ArrayList<PatientEntry>, NativeError>?) {
        // Answers with an empty list, matching getRecentPatients.
        api.answer(callback, ArrayList())
    }

    // No link named a patient: null, as the main screen and its presenter expect.
    override fun getDeepLinkPatient(): PatientEntry? {
        return null
    }

    /**
     * The list never changes here, so the observer is never called.
     */
    override fun setPatientsObserver(observer: PatientChangeObserver?) {
    }

    /**
     * The observer is not stored, so it is never called.
     */
    override fun setUserObserver(observer: UserChangeObserver?) {
    }

    /**
     * The search string, isInstant and searchAll flags are not read; the answer is an empty list.
     */
    override fun searchPatientsBySearchString(
        searchString: String?,
        isInstant: Boolean,
        searchAll: Boolean,
        callback: ResultListener<java.util.ArrayList<PatientEntry>, NativeError>?
    ) {
        api.answer(callback, ArrayList())
    }

    /**
     * No assistance request is sent; the callback gets 0.
     */
    override fun submitAssistanceRequest(
        contact: String?,
        context: String?,
        message: String?,
        examId: Int,
        callback: ResultListener<Int, NativeError>?
    ) {
        api.answer(callback, 0)
    }

    override fun refreshPatientsList(callback: ResultListener<Boolean, NativeError>?) {
        // The callback is told true even though getPatientList stays empty afterwards.
        api.answer(callback, true)
    }

    override fun setPNDefaultHandler() {
    }

    override fun canAddPatient(): Boolean {
        return false
    }

    override fun init() {
    }

    /**
     * The list arguments to updatePatients, createPatients and deletePatientsWithIds are not read;
     * each callback gets true.
     */
    override fun updatePatients(
        patients: ArrayList<PatientEntry>?,
        callback: ResultListener<Boolean, NativeError>?
    ) {
        api.answer(callback, true)
    }

    override fun createPatients(
        patients: ArrayList<PatientEntry>?,
        callback: ResultListener<Boolean, NativeError>?
    ) {
        api.answer(callback, true)
    }

    override fun deletePatientsWithIds(
        patientsIds: ArrayList<Int>?,
        callback: ResultListener<Boolean, NativeError>?
    ) {
        api.answer(callback, true)
    }

    override fun updatePatient(
        patientEntry: PatientEntry?,
        callback: ResultListener<PatientEntry, NativeError>?
    ) {
        // The callback gets a neutral entry, not the entry passed in.
        api.answer(callback, neutral<PatientEntry>())
    }


}
