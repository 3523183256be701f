package com.torbevik.di.module

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api
import com.torbevik.ui.helper.launchCallIntent

/**
 * Handler for a route to call the phone number given under "phone_number"
 */
object LaunchCallRoute : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, params: Map<String, String>) {
        // The context comes from activityMonitor, not contextProvider; with no current activity
        // nothing happens.
        val context = TorbeVikApplication.instance.activityMonitor.getActivityContext()
        if (context != null)
            // A missing phone_number is passed as an empty string.
            context.launchCallIntent(params["phone_number"] ?: "")
    }
}
