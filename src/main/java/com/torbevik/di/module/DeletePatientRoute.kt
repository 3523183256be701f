/*
 * Ignores its parameters and asks the patient profile preview controller to delete the patient.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object DeletePatientRoute : ((Api, Map<String, String>) -> Unit) {
    override fun invoke(api: Api, params: Map<String, String>) {
        api.patientProfilePreviewController.deletePatient()
    }
}
