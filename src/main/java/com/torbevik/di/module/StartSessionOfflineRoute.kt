/*
 * Starts an OFFLINE exam for patient_id, parsed to an Int. StartSessionRoute makes the same call
 * with ONLINE.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api
import com.torbevik.generated.ExamType

internal object StartSessionOfflineRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.startSessionController.startSession(params["patient_id"]!!.toInt(), ExamType.OFFLINE)
}
