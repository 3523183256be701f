/*
 * Activity-level presenter for the token survey flow. When a view attaches, it clears the survey
 * notification. If the controller reports no pending survey, it then closes the activity.
 */
package com.torbevik.ui.exam.survey.pn_survey

import android.app.NotificationManager
import android.content.Context

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.PushNotificationSurveyController
import com.torbevik.generated.StorageHelper
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.ui.router.IAlertManager

import javax.inject.Inject

class SurveyByTokenActivityPresenter : ApiCheckPresenter<SurveyByTokenActivityPresenter.View>() {

    @Inject
    lateinit var controller: PushNotificationSurveyController
    @Inject
    lateinit var storageHelper: StorageHelper
    @Inject
    lateinit var alertManager: IAlertManager
    @Inject
    lateinit var dispatcher: IActionDispatcher
    @Inject
    lateinit var contextProvider: ContextProvider

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        val nm = TorbeVikApplication.instance.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Same fixed ID that PnSurveyPresenter cancels, so the notification is cleared by
        // whichever of the two attaches.
        nm.cancel(245399)
        // This check comes after the cancel, so the notification is dismissed even when the
        // activity then finishes.
        if (!controller.hasPushNotificationSurvey()) {
            view.commitSuicide()
        }
    }

    /**
     * SurveyByTokenActivity implements this. commitSuicide finishes the activity, and
     * getSurveyToken returns an empty string when there is no token.
     */
    interface View {
        fun commitSuicide()
        fun getSurveyToken(): String
    }
}
