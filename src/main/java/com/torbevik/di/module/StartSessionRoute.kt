/*
 * Starts an ONLINE exam for patient_id, parsed to an Int, so a missing or non-numeric id throws.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api
import com.torbevik.generated.ExamType

internal object StartSessionRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.startSessionController.startSession(params["patient_id"]!!.toInt(), ExamType.ONLINE)
}
