/*
 * Presenter for the post-visit message screen; its only job is to tell BaseSurveyPresenter which
 * SurveyController to use.
 */
package com.torbevik.ui.exam.survey.post_visit

import com.torbevik.generated.PostVisitSurveyController
import com.torbevik.generated.SurveyController
import com.torbevik.ui.exam.survey.BaseSurveyPresenter
import javax.inject.Inject

open class PostVisitSurveyMessagePresenter :
    BaseSurveyPresenter<PostVisitSurveyMessagePresenter.View>() {

    interface View : BaseSurveyPresenter.SurveyView

    @Inject
    lateinit var controller: PostVisitSurveyController

    /**
     * The controller must be injected before this is called, otherwise reading the lateinit field
     * throws.
     */
    override fun surveyController(): SurveyController =
        controller.surveyController()
}
