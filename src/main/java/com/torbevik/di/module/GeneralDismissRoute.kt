/*
 * Route handler that asks the TorbeVikApplication singleton to dismiss the dialog named by
 * "dialog_url", passing null when that key is absent; the Api goes unused.
 */
package com.torbevik.di.module

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api

internal object GeneralDismissRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    TorbeVikApplication.getInstance().tryDismissDialog(
        params["dialog_url"]
    )
  }
}
