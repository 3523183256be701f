/*
 * Copies the settings controller's support data into the branding store given at construction. The
 * parameter map is unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api
import com.torbevik.ui.base.branding.IBrandingDataStore

internal class UpdateSettingsSupportRoute(private val brandingDataStore : IBrandingDataStore): Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
    brandingDataStore.setSupportData(api.settingsController.supportData)
  }
}
