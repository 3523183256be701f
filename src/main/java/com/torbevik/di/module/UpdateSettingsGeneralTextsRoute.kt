/*
 * Passes general_text_overrides to the string override loader. When the key is missing, it passes
 * the text {} instead.
 */
package com.torbevik.di.module

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api

internal object UpdateSettingsGeneralTextsRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
    TorbeVikApplication.tytoStringsOverrideLoader.setGeneralTextOverrides(params["general_text_overrides"] ?: "{}")
  }
}
