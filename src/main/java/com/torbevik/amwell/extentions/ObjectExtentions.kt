/*
 * Creates an AlertDialog builder on the current activity context, or returns null when the
 * application's context provider has none.
 */
package com.torbevik.amwell.extentions

import androidx.appcompat.app.AlertDialog
import com.torbevik.TorbeVikApplication

internal fun dialogBuilder(): AlertDialog.Builder? {
    val contextProvider = TorbeVikApplication.instance.contextProvider
    contextProvider.getActivityContext()?.let { context ->
        return AlertDialog.Builder(context)
    }
    return null
}
