/*
 * Tracks the current activity from lifecycle callbacks and decides whether the app is in
 * foreground or background, publishing AppStateChanged on RxBus when that state flips. Resume
 * increments a count of resumed activities and pause decrements it. Stop then treats the app as
 * backgrounded only when that count is zero. The tracked activity also answers which kind of
 * screen is showing, for the online, exam and visit-note checks.
 */
package com.torbevik.ui.router

import android.app.Activity
import android.content.Context
import android.preference.PreferenceActivity
import com.torbevik.TorbeVikApplication
import com.torbevik.data.RxBus
import com.torbevik.generated.IActivityMonitor
import com.torbevik.ui.about.AboutActivity
import com.torbevik.ui.change_password.ChangePasswordActivity
import com.torbevik.ui.exam.ExamActivity
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.main.WhatToDoNextActivity
import com.torbevik.ui.online_exam.ConferenceSessionActivity
import com.torbevik.ui.online_exam.WaitingRoomActivity
import com.torbevik.ui.rtc_test.TestConnectionActivity
import com.torbevik.ui.settings.LanguageSettingsActivity

class ActivityContextResolver(private var currentContext: Activity? = null) : IActivityMonitor(), ActivityMonitor {

    /**
     * Number of currently resumed activities.
     * 0 means the application will soon be or already is in background.
     */
    var activeActivityCount = 0
    /**
     * Starts true, so the very first resume counts as coming from background and publishes an
     * event.
     */
    var inBackground = true
    /**
     * True only from a resume that left background until the next stop clears it.
     */
    var cameFromBackground = false
    var isAboutScreenFromWaitingRoom = false

    override fun getContext(): Context {
        // Falls back to the application object when no activity is tracked.
        return currentContext ?: TorbeVikApplication.getInstance()
    }

    override fun getActivityContext(): Activity? {
        return currentContext
    }

    override fun onActivityCreate(activity: Activity) {
        currentContext = activity
    }

    override fun onActivityStart(activity: Activity) {
        currentContext = activity
    }

    override fun onActivityResume(activity: Activity) {
        currentContext = activity
        activeActivityCount++
        cameFromBackground = inBackground
        inBackground = false
        // Publishes only on a background-to-foreground change; resuming a second activity while
        // one is already active leaves both flags false and sends nothing.
        if (cameFromBackground != inBackground) {
            RxBus.publish(AppStateChanged(inBackground))
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Clamped to zero so a surplus pause cannot make the count negative.
        activeActivityCount--
        if (activeActivityCount < 0) activeActivityCount = 0
    }

    override fun onActivityStop(activity: Activity) {
        val previousState = inBackground
        // When one activity replaces another, the new one resumes before the old one stops; e.g. A
        // paused to 0, B resumed to 1, A stopped sees 1 and stays in foreground.
        inBackground = activeActivityCount == 0
        if (previousState != inBackground)
            RxBus.publish(AppStateChanged(inBackground))
        cameFromBackground = false
    }

    override fun isPresentingOnlineScreen(): Boolean {
        // Because && binds tighter than ||, the waiting-room flag only qualifies AboutActivity.
        return currentContext is WaitingRoomActivity || currentContext is ConferenceSessionActivity || currentContext is AboutActivity && isAboutScreenFromWaitingRoom
    }

    override fun isPresentingExamScreen(): Boolean {
        return currentContext is ExamActivity
    }

    override fun onActivityDestroy(activity: Activity) {
        // only drop the reference if the destroyed activity is still the current one
        if (currentContext === activity) currentContext = null
    }

    override fun isGoingToBackground(): Boolean {
        return inBackground
    }

    override fun isCommingBackFromBackground(): Boolean {
        return cameFromBackground
    }

    override fun isAppInBackground(): Boolean {
        return inBackground
    }

    override fun canShowVisitNotes(): Boolean {
        val activity = currentContext
        return activity is WhatToDoNextActivity || activity is MainActivity || activity is AboutActivity || activity is PreferenceActivity || activity is LanguageSettingsActivity || activity is ChangePasswordActivity
                || activity is TestConnectionActivity
    }

    override fun setAboutScreenLaunchedFromWaitingRoom(isLaunchedFromWaitingRoom: Boolean) {
        isAboutScreenFromWaitingRoom = isLaunchedFromWaitingRoom
    }

    override fun isAboutScreenLaunchedFromWaitingRoom(): Boolean {
        return isAboutScreenFromWaitingRoom
    }

    /**
     * Payload of the RxBus event; true means the app has just gone to background.
     */
    data class AppStateChanged(val inBackground: Boolean)
}
