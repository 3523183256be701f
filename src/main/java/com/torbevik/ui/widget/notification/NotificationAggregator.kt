/*
 * Shows short-lived status messages in a NotificationView laid over the activity's content, and
 * removes each message when its time runs out. addStatus builds the view on first use, adds or
 * refreshes the message, then calls configureUpdate. configureUpdate prunes expired entries and
 * arms a one-shot timer for the next expiry. The timer's callback calls configureUpdate again, so
 * the cycle repeats until no entries remain. destroy cancels the timer and detaches the view.
 */
package com.torbevik.ui.widget.notification

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NotificationAggregator(
            private var activity: ComponentActivity?,
            private var rootView: View?
    ) {

    private var timerDisposable: Disposable? = null

    private var isInited: Boolean = false
    private var container: ViewGroup? = null
    private var notificationView: NotificationView? = null
    fun addStatus(text: String, icon: Int, brandIcon: Boolean = false) {
        // Setup runs once per attach. The view goes into android.R.id.content, so with a null
        // activity the container is null and nothing is attached.
        if (!isInited) {
            notificationView = NotificationView(activity, rootView)
            container = activity?.findViewById(android.R.id.content)
            container?.addView(notificationView)
            isInited = true
        }
        notificationView?.addNotification(text, icon, brandIcon)
        configureUpdate()
    }

    private fun configureUpdate() {
        // Any pending timer is cancelled first, so only one timer is armed at a time.
        stopTimer()
        notificationView?.updateNotifications()
        notificationView?.takeIf { it.hasItems() }
            ?.getRefreshTime(System.currentTimeMillis())
            ?.let { rtime ->
                timerDisposable = Observable
                    .timer(rtime, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        configureUpdate()
                    }
            }
    }

    private fun stopTimer() {
        if (timerDisposable != null && !(timerDisposable?.isDisposed ?: true)) {
            timerDisposable?.dispose()
        }
    }

    fun destroy(){
        stopTimer()
        notificationView?.let {
            container?.removeView(it)
            notificationView = null
            container = null
            isInited = false
        }
        activity = null
        rootView = null
    }
}
