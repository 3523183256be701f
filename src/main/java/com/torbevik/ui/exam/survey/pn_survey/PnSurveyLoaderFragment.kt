package com.torbevik.ui.exam.survey.pn_survey

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.Layout
import com.torbevik.ui.base.NavigationFragment

import nucleus.factory.RequiresPresenter

/**
 * Loading screen of a push notification survey: its presenter starts the survey, and the core
 * then opens the survey or message screen.
 */
@RequiresPresenter(PnSurveyLoaderPresenter::class)
@Layout(R.layout.fragment_pn_survey_loader)
class PnSurveyLoaderFragment : NavigationFragment<PnSurveyLoaderPresenter, FragmentComponent>(),
    PnSurveyLoaderPresenter.View {

    /**
     * The presenter's dependencies come from the component returned here, built from the app
     * component in two plus() steps.
     */
    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }
}
