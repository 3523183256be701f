// Stand-in for the native core's StartSessionController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ExamType
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.StartSessionController

/**
 * Takes no EmptyApi, unlike the other classes that take one, and no member here uses one.
 */
class StartSessionControllerStub internal constructor() : StartSessionController() {
    override fun getSelectedPatient(): PatientEntry {
        return neutral()
    }

    /**
     * Ignores patientId, as startSession and goBack do, so no call changes what getSelectedPatient
     * returns; that value comes from neutral().
     */
    override fun enter(patientId: Int) {
    }

    override fun seeDoctor() {
    }

    override fun startExternalExam() {
    }

    override fun skipResume() {
    }

    override fun resumeVisit() {
    }

    override fun startSession(patientId: Int, type: ExamType?) {
    }

    override fun goBack(patientId: Int) {
    }

}
