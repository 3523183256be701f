/*
 * Passes organization_text_overrides to the string override loader. When that key is missing, it
 * passes the text {} instead.
 */
package com.torbevik.di.module

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api

internal object UpdateSettingsOrganizationTextsRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
    TorbeVikApplication.tytoStringsOverrideLoader.setOrganizationTextOverrides(params["organization_text_overrides"] ?: "{}")
  }
}
