// Stand-in for the native core's WhatToDoController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.PatientEntry
import com.torbevik.generated.RouterMap
import com.torbevik.generated.WhatToDoController

/**
 * Answers WhatToDoController queries with false or zero and ignores most actions. Only enter,
 * startOnlineSession, patientHistory and startExternalExam have effects. The last three pass a
 * RouterMap route to api.dispatch, and patientHistory also uses the id saved by enter.
 */
class EmptyWhatToDoController(private val api: EmptyApi) : WhatToDoController() {
    /**
     * Holds -1 until enter runs, so patientHistory called before enter sends patient_id=-1.
     */
    private var patientId = -1

    override fun skipResume() {
    }

    override fun enableSendToClinician(): Boolean {
        return false
    }

    override fun checkInbox() {
    }

    override fun enablePatientHistory(): Boolean {
        return false
    }

    override fun startOnlineSupportSession() {
    }

    override fun enableOnlineSupport(): Boolean {
        return false
    }

    override fun getHistoryNotifications(): Int {
        return 0
    }

    /**
     * The patient id is kept for patientHistory.
     */
    override fun enter(patientId: Int) {
        this.patientId = patientId
    }

    override fun getSelectedPatient(): PatientEntry {
        return neutral()
    }

    override fun startOnlineSession() {
        // Navigation happens only through the injected api, which gets the clinician-choice route.
        api.dispatch(RouterMap.EXAM_CHOOSE_CLINICIAN)
    }

    override fun seeDoctor() {
    }

    override fun resumeVisit() {
    }

    override fun tryPracticeMode() {
    }

    override fun startPracticeMode() {
    }

    override fun enablePracticeMode(): Boolean {
        return false
    }

    override fun enableOnlineExam(): Boolean {
        return false
    }

    override fun enableOfflineExam(): Boolean {
        return false
    }

    override fun patientHistory() {
        // The id goes in as a query parameter; after enter(42) the dispatched string is
        // EXAM_PATIENT_HISTORY followed by "?patient_id=42".
        api.dispatch(RouterMap.EXAM_PATIENT_HISTORY + "?patient_id=" + patientId)
    }

    override fun showAvailableHoursDialog() {
    }

    override fun startExternalExam() {
        api.dispatch(RouterMap.EXTERNAL_EXAM_HOME)
    }
}
