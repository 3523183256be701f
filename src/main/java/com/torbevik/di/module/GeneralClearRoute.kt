/*
 * Route handler that ignores both the Api and its parameters and clears the alert queue on the
 * TorbeVikApplication singleton.
 */
package com.torbevik.di.module

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api

internal object GeneralClearRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    TorbeVikApplication.getInstance().clearAlertQueue()
  }
}
