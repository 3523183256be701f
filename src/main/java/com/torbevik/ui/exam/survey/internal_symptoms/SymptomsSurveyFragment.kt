/*
 * Fragment for the symptoms survey screen, with the same title and secure flag as
 * SymptomsMessageFragment but bound to SymptomsSurveyPresenter.
 */
package com.torbevik.ui.exam.survey.internal_symptoms

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.exam.survey.BaseSurveyFragment
import nucleus.factory.RequiresPresenter

@RequiresPresenter(SymptomsSurveyPresenter::class)
class SymptomsSurveyFragment : BaseSurveyFragment<SymptomsSurveyPresenter, FragmentComponent>(), SymptomsSurveyPresenter.View {
    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    override fun getDefaultToolbarTitle(): String {
        return getString(R.string.SYMPTOMS_HEADER)
    }

    /**
     * Fixed to true for this screen whatever its state.
     */
    override fun isSecureView(): Boolean {
        return true
    }
}
