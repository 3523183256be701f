/*
 * Starts the app-rating flow from the current activity context, ignoring the Api and parameters.
 */
package com.torbevik.di.module

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api
import com.torbevik.ui.helper.rateApplication

/**
 * Route for rating the application
 */
object RateApplicationRoute : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, params: Map<String, String>) {
        val context = TorbeVikApplication.instance.contextProvider.getActivityContext()
        // With no current activity, nothing happens.
        if (context != null)
            context.rateApplication()
    }
}
