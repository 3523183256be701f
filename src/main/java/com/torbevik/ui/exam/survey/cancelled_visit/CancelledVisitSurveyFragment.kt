/*
 * Fragment for the cancelled-visit survey screen, bound through @RequiresPresenter to
 * CancelledVisitSurveyPresenter.
 */
package com.torbevik.ui.exam.survey.cancelled_visit

import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.exam.survey.BaseSurveyFragment
import nucleus.factory.RequiresPresenter

@RequiresPresenter(CancelledVisitSurveyPresenter::class)
class CancelledVisitSurveyFragment : BaseSurveyFragment<CancelledVisitSurveyPresenter, FragmentComponent>(), CancelledVisitSurveyPresenter.View {
    override fun presenterComponent(): FragmentComponent {
        // Each call builds a new FragmentComponent from two chained plus() calls on appComponent.
        return TorbeVikApplication.appComponent.plus().plus()
    }
}
