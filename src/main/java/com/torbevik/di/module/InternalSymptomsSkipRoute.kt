/*
 * Route handler that ignores its parameters and confirms the skip on the Api's
 * symptomsSurveyController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object InternalSymptomsSkipRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.symptomsSurveyController.confirmSkip()
        
  }
}
