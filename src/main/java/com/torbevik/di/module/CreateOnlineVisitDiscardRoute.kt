/*
 * Calls discard() on the navigation of the Api's createOnlineVisitController; nothing from params
 * is used.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object CreateOnlineVisitDiscardRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.createOnlineVisitController.navigation().discard()
        
  }
}
