/*
 * Forwards the whole application's activity lifecycle events to ActivityMonitor once perform runs.
 * The callback is registered on the Application, so each activity reports its create, start,
 * resume, pause, stop and destroy transitions to the monitor from then on.
 */
package com.torbevik.initializer

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.torbevik.ui.router.ActivityMonitor

/**
 * Uses proxy [application] to register for activity lifecycle callbacks.
 */
class ActivityLifecycleInitializer(
    private val application: Application,
    private val activityMonitor: ActivityMonitor
) : Initializer {

    /**
     * Each call registers a new callback object, so calling perform twice makes the monitor
     * receive every event twice.
     */
    override fun perform() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                activityMonitor.onActivityResume(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                activityMonitor.onActivityPaused(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                activityMonitor.onActivityStart(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityMonitor.onActivityDestroy(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                activityMonitor.onActivityStop(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityMonitor.onActivityCreate(activity)
            }

            // Saving instance state is deliberately not forwarded, so the monitor only hears about
            // the six transitions above.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
