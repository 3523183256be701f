/*
 * Pushes a patient list from the controller to AmWell, but only when AmWell is ready and a
 * consumer is logged in; otherwise it passes straight through with next(). The sync result decides
 * the exit. Success continues the flow, and failure ends it through discard(), after an error
 * dialog when an activity context exists.
 */
package com.torbevik.amwell.steps

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.amwell.core.managers.AmWellPatientSyncService
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.extentions.dialogBuilder
import com.torbevik.generated.AmWellPatientsSyncController
import javax.inject.Inject

class AmWellPatientsSyncStep(private val amWellPatientsSyncController: AmWellPatientsSyncController) :
    BasePlatformStep(amWellPatientsSyncController.platformController()) {
    /**
     * The four injected fields are lateinit, so they must be filled before execute() runs; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var amWellConsumerManager: AmWellConsumerManager

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var amWellManager: AmWellManager

    @Inject
    lateinit var amWellPatientSyncService: AmWellPatientSyncService

    override fun execute() {
        super.execute()

        // Both guards return right after next(), so the sync never starts without an initialized
        // manager and a logged-in consumer.
        if (!amWellManager.isInitialized()) {
            next()
            return
        }

        val loggedIn = amWellDataStore.loggedInConsumer != null
        if (!loggedIn) {
            next()
            return
        }

        val patientsList = amWellPatientsSyncController.patientListToUpdate
        amWellPatientSyncService.tytoPatientsSyncToAmWell(patientsList) { isSuccess ->
            if (isSuccess) {
                next()
            } else {
                // With no activity context there is nothing to attach a dialog to, so the flow is
                // discarded at once.
                val activityContext = TorbeVikApplication.instance.contextProvider.getActivityContext()
                if (activityContext == null) {
                    discard()
                } else {
                    // Both the OK button and cancelling lead to discard(), so a failed sync cannot
                    // continue the flow from here.
                    dialogBuilder()
                        ?.setMessage(R.string.error_patient_update_general)
                        ?.setPositiveButton(R.string.KEY_OK) { _, _ -> discard() }
                        ?.setOnCancelListener { discard() }
                        ?.show()
                }
            }
        }
    }

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

}
