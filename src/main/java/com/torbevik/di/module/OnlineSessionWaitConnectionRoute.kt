/*
 * Ignores its parameters and reports a wait-connection click to the online session controller.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object OnlineSessionWaitConnectionRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.onlineSessionController.waitConnectionClicked()
  }
}
