/*
 * Enters an ONLINE_SUPPORT exam for "patient_id": "7" gives 7, an absent or null id gives -1, and
 * non-numeric text makes toInt throw.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api
import com.torbevik.generated.ExamType

internal object ExamPrepareOnlineSupportRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.examController.enter(
        params["patient_id"]?.toInt() ?: -1,
        ExamType.ONLINE_SUPPORT
    )
  }
}
