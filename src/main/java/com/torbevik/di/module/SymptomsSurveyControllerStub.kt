// Stand-in for the native core's SymptomsSurveyController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.SurveyController
import com.torbevik.generated.SymptomsSurveyController

class SymptomsSurveyControllerStub(private val api: EmptyApi) : SymptomsSurveyController() {
    /**
     * Kept for reuse, so surveyController() returns one instance per controller.
     */
    private val survey = SurveyControllerStub(api)

    override fun surveyController(): SurveyController = survey
    override fun confirmSkip() {}
}
