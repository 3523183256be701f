/*
 * Goes back from session start for patient_id, parsed to an Int. A missing id throws at !!.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object StartSessionGoBackRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.startSessionController.goBack(params["patient_id"]!!.toInt())
}
