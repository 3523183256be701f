// Stand-in for the native core's SurveyController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.QuestionEntry
import com.torbevik.generated.ScreenEntry
import com.torbevik.generated.SurveyController

class SurveyControllerStub(private val api: EmptyApi) : SurveyController() {
    override fun getScreenEntry(): ScreenEntry = neutral()
    override fun navigation(): NavigationController = api.navigation
    /**
     * Questions are dropped, so getScreenEntry does not depend on what was set.
     */
    override fun setQuestions(questions: ArrayList<QuestionEntry>?) {}
}
