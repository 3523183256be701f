/*
 * Stateless handler that ignores its parameter map and calls next() on
 * askToShowNewNoteController's navigation.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object AskToShowNewNoteNext : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, @Suppress("UNUSED_PARAMETER") params: Map<String, String>) {
        api.askToShowNewNoteController.navigation().next()
    }
}
