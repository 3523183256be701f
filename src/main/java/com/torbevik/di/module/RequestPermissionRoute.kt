/*
 * Asks the application singleton for permissions, passing the action and fail parameters, each
 * null when absent.
 */
package com.torbevik.di.module

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api

internal object RequestPermissionRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    TorbeVikApplication.getInstance().requestPermissions(
        params["action"],
        params["fail"]
    )
  }
}
