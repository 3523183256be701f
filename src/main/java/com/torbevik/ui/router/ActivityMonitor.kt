/*
 * Declares the per-activity lifecycle callbacks a tracker receives, plus queries over the state
 * they build up: background and foreground transitions, whether an online screen is showing, and
 * the about-screen waiting-room flag.
 */
package com.torbevik.ui.router

import android.app.Activity

interface ActivityMonitor : ContextProvider {
    fun onActivityCreate(activity: Activity)
    fun onActivityStart(activity: Activity)
    fun onActivityResume(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityStop(activity: Activity)
    fun onActivityDestroy(activity: Activity)

    fun isPresentingOnlineScreen(): Boolean
    fun isGoingToBackground(): Boolean
    fun isCommingBackFromBackground(): Boolean
    fun isAppInBackground(): Boolean
    fun setAboutScreenLaunchedFromWaitingRoom(isLaunchedFromWaitingRoom: Boolean)
    fun isAboutScreenLaunchedFromWaitingRoom(): Boolean
}
