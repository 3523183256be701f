package com.torbevik.jobs

import com.torbevik.AppRun
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.torbevik.R
import com.torbevik.generated.ExamType
import com.torbevik.generated.GeneralConsentController
import com.torbevik.generated.LocationEntry
import com.torbevik.generated.NewPatientController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.StartSessionController
import com.torbevik.generated.WhatToDoController
import com.torbevik.ui.assistance.AssistanceDialog
import com.torbevik.ui.main.GeneralConsentFragment
import com.torbevik.ui.main.WhatToDoNextActivity
import com.torbevik.ui.registration.NewPatientFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** C4-C8: add a patient, what to do next, start a session, general consent, live assistance. */
@RunWith(RobolectricTestRunner::class)
class PatientJobsTest {
    /**
     * Set from AppRun.boot() before each test; only c8 reads it, to find the assistance dialog by
     * tag in its fragment manager.
     */
    private lateinit var front: android.app.Activity

    @Before
    fun start() { front = AppRun.boot() }

    /** C4: the new-patient step's "add" moves the create-patient flow on. */
    @Test
    fun c4_addPatient() {
        val activity = AppRun.open("tyto://registration_flow?extra_screen=NEW_PATIENT")
        val step = AppRun.fragment<NewPatientFragment>(activity)
        val nav = AppRun.Nav()
        // Replaces the controller the presenter already holds, so the add click reaches this
        // object; navigation() hands back nav, where the expected "next" step lands.
        step.presenter.controller = object : NewPatientController() {
            override fun navigation() = nav
            override fun getMaxAgeInstactionText() = ""
        }
        AppRun.later()
        activity.findViewById<View>(R.id.addNewPatientBtn).performClick()
        // Exactly one step is expected: no navigation, or a second one, fails the test.
        assertEquals(listOf("next"), nav.steps)
    }

    /** C5: what_to_do_next enters the core with the patient and an online visit is asked for on tap. */
    @Test
    fun c5_whatToDoNext() {
        // Ordered record of the core calls; the enter call must come before the online one.
        val calls = mutableListOf<String>()
        // Taken from the current controller before the mock replaces it, so getSelectedPatient can
        // still return the stub's patient.
        val stub = AppRun.api.whatToDoController
        AppRun.api.mockWhatToDoController = object : WhatToDoController() {
            override fun enter(keyCode: Int) { calls += "enter $keyCode" }
            override fun getSelectedPatient(): PatientEntry = stub.selectedPatient
            override fun startOnlineSession() { calls += "online" }
            override fun startOnlineSupportSession() { calls += "support" }
            override fun seeDoctor() {}
            override fun skipResume() {}
            override fun resumeVisit() {}
            override fun checkInbox() {}
            override fun startExternalExam() {}
            override fun patientHistory() {}
            override fun tryPracticeMode() {}
            override fun startPracticeMode() {}
            // Of the enable flags only enableOnlineExam answers true, matching the single option
            // this test taps.
            override fun enablePracticeMode() = false
            override fun enableOnlineExam() = true
            override fun enableOfflineExam() = false
            override fun enableOnlineSupport() = false
            override fun enablePatientHistory() = false
            override fun enableSendToClinician() = false
            override fun getHistoryNotifications() = 0
            override fun showAvailableHoursDialog() {}
        }
        // A patient_id of 7 is what the test expects in enter, giving the recorded "enter 7".
        val activity = AppRun.open("tyto://what_to_do_next?patient_id=7")
        assertTrue(activity is WhatToDoNextActivity)
        AppRun.later()
        activity.findViewById<View>(R.id.whatToDoNextOnlineVisit).performClick()
        assertEquals(listOf("enter 7", "online"), calls)
    }

    /** C6: the core's start_session URL starts an online session for the patient. */
    @Test
    fun c6_startSession() {
        // Each startSession call is noted as patient id and exam type, so patient 5 with
        // ExamType.ONLINE becomes "5 ONLINE".
        val started = mutableListOf<String>()
        AppRun.api.mockStartSessionController = object : StartSessionController() {
            override fun enter(patientId: Int) {}
            override fun getSelectedPatient(): PatientEntry? = null
            override fun startSession(patientId: Int, examType: ExamType?) { started += "$patientId $examType" }
            override fun goBack(patientId: Int) { started += "back $patientId" }
            override fun seeDoctor() {}
            override fun startExternalExam() {}
            override fun skipResume() {}
            override fun resumeVisit() { started += "resume" }
        }
        // The bare start_session URL is expected to start ONLINE, /offline to start OFFLINE, and
        // resume_visit/accept to call resumeVisit; goBack is never expected.
        AppRun.dispatch("tyto://start_session?patient_id=5")
        AppRun.dispatch("tyto://start_session/offline?patient_id=5")
        AppRun.dispatch("tyto://start_session/online_session/resume_visit/accept")
        assertEquals(listOf("5 ONLINE", "5 OFFLINE", "resume"), started)
    }

    /** C7: consent is confirmable only once agreed, and confirming moves the consent flow on. */
    @Test
    fun c7_generalConsent() {
        val activity = AppRun.open("tyto://flow/navigation/general_consent_screen") as FragmentActivity
        // first throws if no GeneralConsentFragment is among the activity's fragments, failing the
        // test before any click.
        val consent = activity.supportFragmentManager.fragments.first { it is GeneralConsentFragment } as GeneralConsentFragment
        // Kept so the replacement can keep answering lastLocation and patient from the existing
        // controller.
        val stub = consent.presenter.generalConsentController
        val nav = AppRun.Nav()
        consent.presenter.generalConsentController = object : GeneralConsentController() {
            override fun navigation() = nav
            override fun enableVisitGeolocation() = false
            override fun getLastLocation(): LocationEntry = stub.lastLocation
            override fun setLocation(lastLocation: LocationEntry?) {}
            override fun changeLocation() {}
            override fun getPatient(): PatientEntry = stub.patient
            override fun enableGeneralConsentWebView() = false
            override fun generalConsentWebUrl() = ""
        }
        val confirm = activity.findViewById<Button>(R.id.btn_confirm)
        // The agree tick is the only action before the enabled check, so confirm must turn on from
        // that tick alone.
        activity.findViewById<ImageView>(R.id.iv_agree_check).performClick()
        assertTrue(confirm.isEnabled)
        AppRun.later()
        confirm.performClick()
        assertEquals(listOf("next"), nav.steps)
    }

    /** C8: assistance_dialog shows the request form; a filled contact sends it and the form closes. */
    @Test
    fun c8_liveAssistance() {
        AppRun.dispatch("tyto://assistance_dialog?exam_id=3")
        @Suppress("DEPRECATION")
        val dialog = front.fragmentManager.findFragmentByTag("Live Assistance Dialog") as AssistanceDialog
        val shown = ShadowDialog.getLatestDialog()
        // The first send goes out with the contact field untouched, and the dialog must still be
        // added after it.
        shown.findViewById<Button>(R.id.btn_send).performClick()
        AppRun.idle()
        assertTrue(dialog.isAdded)
        // Only with a contact typed in does the second send close the form.
        shown.findViewById<EditText>(R.id.et_contact).setText("555-0100")
        shown.findViewById<Button>(R.id.btn_send).performClick()
        AppRun.idle()
        assertFalse(shown.isShowing)
    }
}
