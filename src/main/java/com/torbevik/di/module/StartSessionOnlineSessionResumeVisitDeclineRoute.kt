/*
 * Declines resuming by calling skipResume on the start session controller. Parameters are unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object StartSessionOnlineSessionResumeVisitDeclineRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.startSessionController.skipResume()
}
