/*
 * Confirms the clinician's finish of the visit on the online session controller and leaves the
 * nullable-valued params unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object ConferenceSessionFinishAcceptRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.onlineSessionController.confirmClinicianFinishVisit()
  }
}
