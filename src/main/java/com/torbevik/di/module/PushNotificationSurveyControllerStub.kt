// Stand-in for the native core's PushNotificationSurveyController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.PushNotificationSurveyController
import com.torbevik.generated.SurveyController

class PushNotificationSurveyControllerStub(private val api: EmptyApi) : PushNotificationSurveyController() {
    /**
     * Made once per instance, so surveyController returns the same object on every call.
     */
    private val survey = SurveyControllerStub(api)

    override fun surveyController(): SurveyController = survey
    /**
     * Always false, so callers that check first find no survey. runPushNotificationSurvey and
     * deleteSurveyByToken do nothing either way.
     */
    override fun hasPushNotificationSurvey(): Boolean = false
    override fun runPushNotificationSurvey() {}
    override fun deleteSurveyByToken(pushNotificationToken: String?) {}
}
