package com.torbevik.ui.online_exam

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torbevik.TorbeVikApplication
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

/**
 * Gets the join visit notification's decline button and its swipe-away: the alert is taken down
 * and the user is reported as declining the visit.
 */
class JoinVisitDeleteBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        TytoLogger.i(TytoModuleEnum.TytoModule.TytoModuleGeneral, "JoinVisitDeleteBroadcastReceiver onReceive")
        // The alert is marked handled first, then the decline is reported; the button and the
        // swipe-away run the same steps.
        JoinVisitAlertActivity.notificationHandled()
        TorbeVikApplication.instance.joinVisitAlertController.userDeclined()
    }
}
