/*
 * Presenter for the post-visit survey screen; it hands BaseSurveyPresenter the SurveyController
 * taken from the injected PostVisitSurveyController.
 */
package com.torbevik.ui.exam.survey.post_visit

import com.torbevik.generated.PostVisitSurveyController
import com.torbevik.generated.SurveyController
import com.torbevik.ui.exam.survey.BaseSurveyPresenter
import javax.inject.Inject

open class PostVisitSurveyPresenter : BaseSurveyPresenter<PostVisitSurveyPresenter.View>() {

    interface View : BaseSurveyPresenter.SurveyView

    @Inject
    lateinit var controller: PostVisitSurveyController

    /**
     * The controller must be injected before the base presenter asks for it, otherwise reading the
     * lateinit field throws.
     */
    override fun surveyController(): SurveyController =
        controller.surveyController()
}
