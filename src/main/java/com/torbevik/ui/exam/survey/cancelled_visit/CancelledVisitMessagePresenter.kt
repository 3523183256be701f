/*
 * Presenter for the cancelled-visit message screen that fills BaseSurveyPresenter's
 * surveyController() hook from the injected CancelledVisitSurveyController.
 */
package com.torbevik.ui.exam.survey.cancelled_visit

import com.torbevik.generated.CancelledVisitSurveyController
import com.torbevik.generated.SurveyController
import com.torbevik.ui.exam.survey.BaseSurveyPresenter
import javax.inject.Inject

open class CancelledVisitMessagePresenter : BaseSurveyPresenter<CancelledVisitMessagePresenter.View>() {

    @Inject
    lateinit var controller: CancelledVisitSurveyController

    /**
     * The lateinit controller must be injected first, otherwise reading it throws; a null result
     * is returned unchanged.
     */
    override fun surveyController(): SurveyController? {
        return controller.surveyController()
    }

    interface View : BaseSurveyPresenter.SurveyView
}
