/*
 * Stateless handler that ignores its parameter map and calls connectionLostAlertPressed() directly
 * on offlineExamReflectionController, without going through navigation.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object OfflineExamConnectionLostAlertPressed : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.offlineExamReflectionController.connectionLostAlertPressed()
    }
}
