/*
 * Presenter behind the loading step of the push-notification survey. Attaching a view starts the
 * survey run, and navigation is handed to the survey controller's navigator.
 */
package com.torbevik.ui.exam.survey.pn_survey

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PushNotificationSurveyController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

class PnSurveyLoaderPresenter : NavigationPresenter<PnSurveyLoaderPresenter.View>() {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var surveyController: PushNotificationSurveyController

    override fun navigationController(): NavigationController {
        // Evaluated on each call, so it requires surveyController to be injected first.
        return surveyController.surveyController().navigation()
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // Runs after the base setup on every onTakeView, so each time a view attaches the survey
        // run starts again.
        surveyController.runPushNotificationSurvey()
    }

    interface View {}
}
