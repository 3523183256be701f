/*
 * Initializer step that hands the application context to the shared Tyto logger instance.
 */
package com.torbevik.logs

import android.app.Application
import com.torbevik.initializer.Initializer

class LogsInitializer(val application: Application) : Initializer {
    override fun perform() {
        TytoLogger.getTytoLoggerForIOC().setContext(application)
    }
}
