package com.torbevik.di.module

import com.torbevik.generated.ExamType
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.StartSessionController

/**
 * Every member throws NotImplementedError, whatever patientId or ExamType it receives. No session
 * or visit state is ever changed.
 */
class StartSessionControllerStub internal constructor() : StartSessionController() {
    override fun getSelectedPatient(): PatientEntry {
        TODO("not implemented")
    }

    override fun enter(patientId: Int) {
        TODO("not implemented")
    }

    override fun seeDoctor() {
        TODO("not implemented")
    }

    override fun startExternalExam() {
        TODO("not implemented")
    }

    override fun skipResume() {
        TODO("not implemented")
    }

    override fun resumeVisit() {
        TODO("not implemented")
    }

    /**
     * Throws even when type is null, and the patientId is never checked.
     */
    override fun startSession(patientId: Int, type: ExamType?) {
        TODO("not implemented")
    }

    override fun goBack(patientId: Int) {
        TODO("not implemented")
    }

}
