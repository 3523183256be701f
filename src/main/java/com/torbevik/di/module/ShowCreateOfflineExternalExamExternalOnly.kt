/*
 * Stateless handler that ignores its parameter map and calls externalOnlyOfflineExam() directly on
 * showCreateOfflineExternalExamAlertController, not its navigation.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object ShowCreateOfflineExternalExamExternalOnly : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.showCreateOfflineExternalExamAlertController.externalOnlyOfflineExam()
    }
}
