/*
 * Contract for syncing patients in both directions with the SDK consumer, where completion is
 * reported through callbacks rather than through return values.
 */
package com.torbevik.amwell.core.managers

import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.generated.PatientEntry

interface AmWellPatientSyncService {
    fun fullTwoWayPatientsSync(consumer: Consumer, finishCallback: (Boolean, String) -> Unit)
    fun tytoPatientsSyncToAmWell(patientListToSync: ArrayList<PatientEntry>,
                                 finishCallback: (Boolean) -> Unit)
}
