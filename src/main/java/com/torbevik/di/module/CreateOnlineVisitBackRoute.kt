/*
 * Calls back() on the navigation of the Api's createOnlineVisitController; the params map is not
 * read.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object CreateOnlineVisitBackRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.createOnlineVisitController.navigation().back()
        
  }
}
