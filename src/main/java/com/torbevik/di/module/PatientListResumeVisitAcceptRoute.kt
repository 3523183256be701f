/*
 * Resumes a patient's visit. patient_id is parsed to an Int, so a missing key or text such as abc
 * throws before resumeVisit runs.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object PatientListResumeVisitAcceptRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        val patientId: Int = params["patient_id"]!!.toInt()
        
        api.patientsController.resumeVisit(patientId)
        
  }
}
