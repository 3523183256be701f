/*
 * Opens the "external_uri" parameter in an outside app, using the application as context.
 */
package com.torbevik.di.module

import android.content.Context
import com.torbevik.TorbeVikApplication
import com.torbevik.ui.helper.openLinkInExternalApp

object ExternalUriRoute : (Map<String, String>) -> Unit {

    override fun invoke(params: Map<String, String>) {
        val context: Context = TorbeVikApplication.instance
        val externalUri: String = params["external_uri"] ?: ""
        // A missing or empty value does nothing, so no empty link is opened.
        if (externalUri.isNotEmpty())
            context.openLinkInExternalApp(externalUri)
    }
}
