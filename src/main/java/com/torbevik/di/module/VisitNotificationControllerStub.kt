package com.torbevik.di.module

import com.torbevik.generated.VisitNotificationController

/**
 * All three members throw NotImplementedError, so no visit is checked or aborted.
 */
class VisitNotificationControllerStub internal constructor() : VisitNotificationController() {
    override fun checkVisit(patientId: Int) {
        TODO("not implemented")
    }

    override fun checkNewVisitNotes() {
        TODO("not implemented")
    }

    override fun abortVisit(visitId: Int) {
        TODO("not implemented")
    }

}
