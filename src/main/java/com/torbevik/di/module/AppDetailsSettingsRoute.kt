/*
 * Ignores its parameters and opens the application's details screen in system settings.
 */
package com.torbevik.di.module

import com.torbevik.TorbeVikApplication

object AppDetailsSettingsRoute : (Map<String, String>) -> Unit{
    override fun invoke(map: Map<String, String>) {
        TorbeVikApplication.instance.startApplicationDetailsSettings()
    }
}
