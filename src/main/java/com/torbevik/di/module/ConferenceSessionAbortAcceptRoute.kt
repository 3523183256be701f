/*
 * Handles a route by confirming the conference abort on the Api's online session controller; the
 * params map is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object ConferenceSessionAbortAcceptRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.onlineSessionController.confirmAbortConference()
        
  }
}
