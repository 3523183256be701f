/*
 * Presenter for the symptoms survey screen; it uses the same SymptomsSurveyController type as the
 * message presenter and forwards its SurveyController.
 */
package com.torbevik.ui.exam.survey.internal_symptoms

import com.torbevik.generated.SurveyController
import com.torbevik.generated.SymptomsSurveyController
import com.torbevik.ui.exam.survey.BaseSurveyPresenter
import javax.inject.Inject

open class SymptomsSurveyPresenter : BaseSurveyPresenter<SymptomsSurveyPresenter.View>() {

    @Inject
    lateinit var controller: SymptomsSurveyController

    /**
     * Reading controller before injection throws; a null result is returned as is.
     */
    override fun surveyController(): SurveyController? {
        return controller.surveyController()
    }

    interface View : BaseSurveyPresenter.SurveyView
}
