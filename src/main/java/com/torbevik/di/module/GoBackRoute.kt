/*
 * Route handler that hands the whole parameter map, unchanged, to finishCurrentActivity on the
 * TorbeVikApplication singleton; the Api goes unused.
 */
package com.torbevik.di.module

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api

internal object GoBackRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    TorbeVikApplication.getInstance().finishCurrentActivity(params)
  }
}
