/*
 * Stateless handler that ignores its parameter map and calls skip() on
 * askToShowNewNoteController's navigation.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object AskToShowNewNoteSkip : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.askToShowNewNoteController.navigation().skip()
    }
}
