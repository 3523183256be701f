package com.torbevik.initializer

import android.content.Context

import com.crashlytics.android.Crashlytics

/**
 * Starts Crashlytics crash reporting for the app.
 */
class CrashlyticsInitializer(private val context: Context) : Initializer {

    override fun perform() {
        Crashlytics.start(context)
    }
}
