/*
 * Shows the join-visit alert screen, or posts it as a notification instead. On Android 10 and
 * above with the app in the background, it posts only the notification. Otherwise it launches the
 * activity and, until one fallback has seen the ringer shown, arms a delayed check. That check
 * posts the notification if the screen was not presented. The check works through shared flags on
 * JoinVisitAlertActivity, which this route resets and sets.
 */
package com.torbevik.di.module

import android.os.Build
import android.os.Handler
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.online_exam.JoinVisitAlertActivity
import com.torbevik.ui.router.ActivityActionProcessor

object JoinVisitAlertRoute : (Map<String, String>) -> Unit {
    override fun invoke(params: Map<String, String>) {
        // VERSION_CODES.Q is Android 10, so older versions always take the launch path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && TorbeVikApplication.instance.activityMonitor.isAppInBackground()) {
            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "Executing RouterMap.JOIN_VISIT_ALERT_SCREEN as pushNotificationIntent"
            )
            JoinVisitAlertActivity.pushNotificationIntent(params)
        } else {
            if (!JoinVisitAlertActivity.ringerActivityWasEverPresentedFromPush) {
                // Reset before launch, so the delayed check sees true only if the flag is set
                // again during the 2200 ms wait.
                JoinVisitAlertActivity.ringerActivityWasEverPresented = false
                // Falls back to a push notification if the ringer screen was not presented in time
                Handler().postDelayed({
                    // Once the ringer has been seen, the else branch sets the from-push flag, so
                    // later calls stop arming this check.
                    if (!JoinVisitAlertActivity.ringerActivityWasEverPresented) {
                        TytoLogger.i(
                            TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "Executing RouterMap.JOIN_VISIT_ALERT_SCREEN as pushNotificationIntent after delay"
                        )
                        JoinVisitAlertActivity.pushNotificationIntent(params)
                    } else
                        JoinVisitAlertActivity.ringerActivityWasEverPresentedFromPush = true
                }, 2200L)
            }
            TytoLogger.i(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "Executing RouterMap.JOIN_VISIT_ALERT_SCREEN"
            )
            // The launch happens whether or not the fallback was armed; contextToRun is null, and
            // the context provider is passed instead.
            ActivityActionProcessor.processActivityUrl(
                params,
                contextToRun = null, info = Pair(JoinVisitAlertActivity::class.java, null),
                contextProvider = TorbeVikApplication.instance.contextProvider
            )
        }
    }
}
