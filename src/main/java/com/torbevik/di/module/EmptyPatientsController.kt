package com.torbevik.di.module

import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientChangeObserver
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.Tutorial
import com.torbevik.generated.UserChangeObserver
import com.torbevik.generated.UserEntry
import com.torbevik.generated.UserPreferenceType
import com.torbevik.generated.UserPreferences

class EmptyPatientsController : PatientsController() {


    override fun editUser() {
        TODO("not implemented")
    }

    override fun editPatient(patientEntry: PatientEntry?) {
        TODO("not implemented")
    }

    override fun lastLoginDate(): String {
        TODO("not implemented")
    }

    override fun enter() {
        TODO("not implemented")
    }

    override fun getCachedUser(): UserEntry {
        TODO("not implemented")
    }

    override fun isNeedToClearPatientListForProfMode(): Boolean {
        TODO("not implemented")
    }

    override fun checkAssistingClinicianVisits() {
        TODO("not implemented")
    }

    override fun searchForPatientWithNamePatientIdAndActiveVisit(name: String?, patientId: Int, pendingVisitId: Int) {
        TODO("not implemented")
    }

    override fun getLoggedUser(callback: ResultListener<UserEntry, NativeError>?) {
        TODO("not implemented")
    }

    override fun canEditUser(): Boolean {
        TODO("not implemented")
    }

    /**
     * No empty ArrayList is returned. Code that treats an empty patient list as a normal state
     * still gets an exception here.
     */
    override fun getPatientList(): ArrayList<PatientEntry> {
        TODO("not implemented")
    }

    override fun getPatient(id: Int): PatientEntry {
        TODO("not implemented")
    }

    override fun selectPatient(id: Int, forceSelect: Boolean) {
        TODO("not implemented")
    }

    override fun getTutorials(): ArrayList<Tutorial> {
        TODO("not implemented")
    }

    override fun getPracticeTutorials(): ArrayList<Tutorial> {
        TODO("not implemented")
    }

    override fun getUserPreferences(): UserPreferences {
        TODO("not implemented")
    }

    override fun updateUserPreferences(userPreferences: UserPreferenceType?, value: Int, callback: ResultListener<Boolean, NativeError>?) {
        TODO("not implemented")
    }

    override fun skipResume() {
        TODO("not implemented")
    }

    override fun resumeVisit(patientId: Int) {
        TODO("not implemented")
    }

    override fun tryStartPairingScreen(): Boolean {
        TODO("not implemented")
    }

    override fun clearPatientsList() {
        TODO("not implemented")
    }

    override fun createNewPatient() {
        TODO("not implemented")
    }

    override fun getLocations(): ArrayList<String> {
        TODO("not implemented")
    }

    override fun getActiveLocation(): Int {
        TODO("not implemented")
    }

    override fun setActiveLocation(position: Int) {
        TODO("not implemented")
    }

    override fun getRecentPatients(): ArrayList<PatientEntry> {
        TODO("not implemented")
    }

    override fun refreshRecentPatients(callback: ResultListener<ArrayList<PatientEntry>, NativeError>?) {
        TODO("not implemented")
    }

    override fun getDeepLinkPatient(): PatientEntry {
        TODO("not implemented")
    }

    /**
     * The observer is never stored, so no patient change notifications can reach it. The call
     * itself throws before registration.
     */
    override fun setPatientsObserver(observer: PatientChangeObserver?) {
        TODO("not implemented")
    }

    override fun setUserObserver(observer: UserChangeObserver?) {
        TODO("not implemented")
    }

    /**
     * The search string, isInstant and searchAll flags are never read. Null or empty input behaves
     * the same as any other input and throws.
     */
    override fun searchPatientsBySearchString(
        searchString: String?,
        isInstant: Boolean,
        searchAll: Boolean,
        callback: ResultListener<java.util.ArrayList<PatientEntry>, NativeError>?
    ) {
        TODO("not implemented")
    }

    /**
     * No assistance request is sent and no Int result reaches the callback. The throw happens
     * before any argument is used.
     */
    override fun submitAssistanceRequest(
        contact: String?,
        context: String?,
        message: String?,
        examId: Int,
        callback: ResultListener<Int, NativeError>?
    ) {
        TODO("not implemented")
    }

    override fun refreshPatientsList(callback: ResultListener<Boolean, NativeError>?) {
        TODO("not implemented")
    }

    override fun setPNDefaultHandler() {
        TODO("not implemented")
    }

    override fun canAddPatient(): Boolean {
        TODO("not implemented")
    }

    override fun init() {
        TODO("not implemented")
    }

    /**
     * The list arguments to updatePatients, createPatients and deletePatientsWithIds are never
     * inspected. Null, empty or duplicate entries all end in the same exception.
     */
    override fun updatePatients(
        patients: ArrayList<PatientEntry>?,
        callback: ResultListener<Boolean, NativeError>?
    ) {
        TODO("not implemented")
    }

    override fun createPatients(
        patients: ArrayList<PatientEntry>?,
        callback: ResultListener<Boolean, NativeError>?
    ) {
        TODO("not implemented")
    }

    override fun deletePatientsWithIds(
        patientsIds: ArrayList<Int>?,
        callback: ResultListener<Boolean, NativeError>?
    ) {
        TODO("not implemented")
    }

    override fun updatePatient(
        patientEntry: PatientEntry?,
        callback: ResultListener<PatientEntry, NativeError>?
    ) {
        TODO("not implemented")
    }


}
