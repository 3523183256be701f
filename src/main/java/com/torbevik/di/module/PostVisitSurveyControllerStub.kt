// Stand-in for the native core's PostVisitSurveyController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.PostVisitSurveyController
import com.torbevik.generated.SurveyController

class PostVisitSurveyControllerStub(private val api: EmptyApi) : PostVisitSurveyController() {
    /**
     * Held for the controller's lifetime, so surveyController() returns the same instance each
     * call.
     */
    private val survey = SurveyControllerStub(api)

    override fun surveyController(): SurveyController = survey
    override fun confirmSkip() {}
}
