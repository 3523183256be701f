/*
 * Lets callers run the next-step handling that BaseSurveyFragment implements.
 */
package com.torbevik.ui.exam.survey

interface NextActionCallback {
    fun onNextAction()
}
