/*
 * Fragment for the survey screen itself, bound to PnSurveyPresenter; its only job is building the
 * DI component through two chained plus() calls.
 */
package com.torbevik.ui.exam.survey.pn_survey

import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.exam.survey.BaseSurveyFragment

import nucleus.factory.RequiresPresenter

@RequiresPresenter(PnSurveyPresenter::class)
class PnSurveyFragment : BaseSurveyFragment<PnSurveyPresenter, FragmentComponent>(),
    PnSurveyPresenter.View {

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus()
            .plus()
    }
}
