/*
 * Reacts to a broadcast by deleting the survey whose access code is stored in pnSurveyData,
 * cancelling its notification, and then emptying pnSurveyData.
 */
package com.torbevik.ui.exam.survey

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import java.util.HashMap

class StartSurveyDeleteBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        TytoLogger.i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "StartSurveyDeleteBroadcastReceiver onReceive")

        val accessCode = TorbeVikApplication.instance.storageHelper.pnSurveyData["accessCode"]
        // A missing or empty code skips both the delete and the notification cancel, but the
        // stored data is still reset below.
        if (accessCode != null && accessCode.isNotEmpty()) {

            TytoLogger.i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "StartSurveyDeleteBroadcastReceiver onReceive - delete survey")
            TorbeVikApplication.instance.pushNotificationSurveyController.deleteSurveyByToken(accessCode)

            // Dismiss the survey notification
            val manager = TorbeVikApplication.instance.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // cancel removes only a notification that was posted with this same id and no tag.
            manager.cancel(245399)
        }

        // Runs on every broadcast, so a repeated broadcast only logs and clears again.
        TorbeVikApplication.instance.storageHelper.pnSurveyData = HashMap()

    }
}
