/*
 * Presenter for the symptoms message screen that hands BaseSurveyPresenter the SurveyController
 * from the injected SymptomsSurveyController.
 */
package com.torbevik.ui.exam.survey.internal_symptoms

import com.torbevik.generated.SurveyController
import com.torbevik.generated.SymptomsSurveyController
import com.torbevik.ui.exam.survey.BaseSurveyPresenter
import javax.inject.Inject

open class SymptomsMessagePresenter : BaseSurveyPresenter<SymptomsMessagePresenter.View>() {

    @Inject
    lateinit var controller: SymptomsSurveyController

    /**
     * A null result passes through unchanged; reading controller before injection throws.
     */
    override fun surveyController(): SurveyController? {
        return controller.surveyController()
    }

    interface View : BaseSurveyPresenter.SurveyView
}
