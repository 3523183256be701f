package com.torbevik.di.module

import com.torbevik.generated.Api

/**
 * Confirms aborting the online conference; params are not read at all.
 */
internal object RouterModuleNativeMap5 : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.onlineSessionController.confirmAbortConference()
        
  }
}
