/*
 * Stateless handler that ignores its parameter map and calls cancelHelp() directly on
 * offlineExamReflectionController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object OfflineExamCancelHelp : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.offlineExamReflectionController.cancelHelp()
    }
}
