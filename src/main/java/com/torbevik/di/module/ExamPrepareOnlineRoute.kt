/*
 * Enters an ONLINE exam for the "patient_id" parameter: "42" gives 42, an absent or null id gives
 * -1, and non-numeric text makes toInt throw.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api
import com.torbevik.generated.ExamType

internal object ExamPrepareOnlineRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.examController.enter(
        params["patient_id"]?.toInt() ?: -1,
        ExamType.ONLINE
    )
  }
}
