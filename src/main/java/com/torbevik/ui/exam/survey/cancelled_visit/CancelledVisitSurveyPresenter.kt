/*
 * Presenter for the cancelled-visit survey screen; it uses the same controller type as the message
 * presenter and only forwards its SurveyController.
 */
package com.torbevik.ui.exam.survey.cancelled_visit

import com.torbevik.generated.CancelledVisitSurveyController
import com.torbevik.generated.SurveyController
import com.torbevik.ui.exam.survey.BaseSurveyPresenter
import javax.inject.Inject

open class CancelledVisitSurveyPresenter : BaseSurveyPresenter<CancelledVisitSurveyPresenter.View>() {

    @Inject
    lateinit var controller: CancelledVisitSurveyController

    /**
     * Throws if called before injection sets controller.
     */
    override fun surveyController(): SurveyController? {
        return controller.surveyController()
    }

    interface View : BaseSurveyPresenter.SurveyView
}
