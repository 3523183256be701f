package com.torbevik.di.module

import com.torbevik.generated.Api
import com.torbevik.generated.ExamType

/**
 * Opens a history exam; a non-numeric patient_id throws NumberFormatException before entering.
 */
internal object ExamPatientHistoryRoute : Function2<Api, Map<String, String>, Unit> {
  /**
   * For example, "42" enters patient 42, while "-1" cannot be told apart from a missing id.
   */
  override fun invoke(api: Api, params: Map<String, String>) {
        // A missing patient id is passed on as -1
        api.examController.enter(params["patient_id"]?.toInt() ?: -1, ExamType.HISTORY)
        
  }
}
