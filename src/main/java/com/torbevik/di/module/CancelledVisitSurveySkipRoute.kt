/*
 * Confirms skipping the cancelled-visit survey through the Api's controller; parameters are not
 * used.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object CancelledVisitSurveySkipRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.cancelledVisitSurveyController.confirmSkip()
        
  }
}
