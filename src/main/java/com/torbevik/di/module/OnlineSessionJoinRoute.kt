/*
 * Passes patient_id, parsed as an Int, to checkVisit. A missing or non-numeric id throws before
 * the call.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object OnlineSessionJoinRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.visitNotificationController.checkVisit(params["patient_id"]!!.toInt())
}
