/*
 * Parses visit_id as an Int and asks the visit notification controller to abort that visit. A
 * missing key throws at !!, and non-numeric text throws from toInt.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object OnlineSessionAbortRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.visitNotificationController.abortVisit(params["visit_id"]!!.toInt())
}
