// Stand-in for the native core's VisitNotificationController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.VisitNotificationController

/**
 * No visit is checked or aborted: there are no visits here.
 */
class VisitNotificationControllerStub internal constructor() : VisitNotificationController() {
    override fun checkVisit(patientId: Int) {
    }

    override fun checkNewVisitNotes() {
    }

    override fun abortVisit(visitId: Int) {
    }

}
