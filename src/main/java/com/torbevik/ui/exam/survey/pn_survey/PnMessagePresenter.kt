/*
 * Presenter for the push-notification survey message screen, reusing the base survey presenter and
 * supplying only the controller behind it.
 */
package com.torbevik.ui.exam.survey.pn_survey

import com.torbevik.generated.PushNotificationSurveyController
import com.torbevik.generated.SurveyController
import com.torbevik.ui.exam.survey.BaseSurveyPresenter

import javax.inject.Inject

open class PnMessagePresenter : BaseSurveyPresenter<PnMessagePresenter.View>() {

    @Inject
    lateinit var controller: PushNotificationSurveyController

    /**
     * Resolved from the injected controller on every call, so injection must happen before the
     * base class first asks.
     */
    override fun surveyController(): SurveyController = controller.surveyController()

    interface View : BaseSurveyPresenter.SurveyView
}
