/*
 * Triggers chooseProvider on the Api's createOnlineVisitController for this route; the params map
 * is never read.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object CreateOnlineVisitChooseClinicianRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.createOnlineVisitController.chooseProvider()
        
  }
}
