/*
 * Stateless handler that ignores its parameter map and calls skipResume() directly on
 * patientsController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object PatientsControllerSkipResume : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.patientsController.skipResume()
    }
}
