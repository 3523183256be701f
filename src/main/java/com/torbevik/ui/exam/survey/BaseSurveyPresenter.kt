/*
 * Base presenter that routes survey screens through a SurveyController supplied by subclasses;
 * with the default null controller, every call here does nothing or returns null. When a view
 * attaches, the controller's current screen entry is pushed to it, and answered questions come
 * back through setQuestionWithAnswer.
 */
package com.torbevik.ui.exam.survey

import com.torbevik.generated.NavigationController
import com.torbevik.generated.QuestionEntry
import com.torbevik.generated.ScreenEntry
import com.torbevik.generated.SurveyController
import com.torbevik.ui.base.NavigationPresenter

abstract class BaseSurveyPresenter<View : BaseSurveyPresenter.SurveyView> : NavigationPresenter<View>() {

    protected open fun surveyController(): SurveyController? {
        return null
    }

    override fun navigationController(): NavigationController? {
        return surveyController()?.navigation()
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        val entry = surveyController()?.getScreenEntry()
        if (entry != null) {
            view.setScreenEntry(entry)
        }
    }

    fun setQuestionWithAnswer(questions: ArrayList<QuestionEntry>) {
        surveyController()?.setQuestions(questions)
    }

    fun getScreenEntry(): ScreenEntry? {
        return surveyController()?.getScreenEntry()
    }

    /**
     * Both hooks return true by default, and subclasses override them to change the fragment's
     * next, skip and back handling.
     */
    open fun shouldMannualyCallNext(): Boolean {
        return true
    }

    open fun shouldSetQuestionsOnBack(): Boolean {
        return true
    }

    interface SurveyView {
        fun setScreenEntry(screenEntry: ScreenEntry)
    }
}
