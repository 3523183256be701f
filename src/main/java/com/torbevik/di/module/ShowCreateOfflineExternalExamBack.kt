/*
 * Stateless handler that ignores its parameter map and calls back() on the navigation of
 * showCreateOfflineExternalExamAlertController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object ShowCreateOfflineExternalExamBack : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.showCreateOfflineExternalExamAlertController.navigation().back()
    }
}
