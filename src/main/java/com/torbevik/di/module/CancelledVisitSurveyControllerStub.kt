// Stand-in for the native core's CancelledVisitSurveyController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.CancelledVisitSurveyController
import com.torbevik.generated.SurveyController

class CancelledVisitSurveyControllerStub(private val api: EmptyApi) : CancelledVisitSurveyController() {
    /**
     * Built once per stub, so surveyController() always hands back this same instance.
     */
    private val survey = SurveyControllerStub(api)

    override fun surveyController(): SurveyController = survey
    override fun confirmSkip() {}
}
