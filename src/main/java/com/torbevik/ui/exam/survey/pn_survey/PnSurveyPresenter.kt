/*
 * Presenter for the survey screen. When a view attaches, it cancels a system notification by a
 * fixed ID. All other survey behaviour comes from the base presenter, driven by the injected
 * controller.
 */
package com.torbevik.ui.exam.survey.pn_survey

import android.app.NotificationManager
import android.content.Context

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.PushNotificationSurveyController
import com.torbevik.generated.SurveyController
import com.torbevik.ui.exam.survey.BaseSurveyPresenter

import javax.inject.Inject

open class PnSurveyPresenter : BaseSurveyPresenter<PnSurveyPresenter.View>() {

    @Inject
    lateinit var controller: PushNotificationSurveyController

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        val nm = TorbeVikApplication.instance.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Same ID that SurveyByTokenActivityPresenter cancels. Cancelling an ID that is not
        // currently shown does nothing.
        nm.cancel(245399)
    }

    override fun surveyController(): SurveyController = controller.surveyController()

    interface View : BaseSurveyPresenter.SurveyView
}
