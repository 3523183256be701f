/*
 * Fragment for the survey message screen, bound to PnMessagePresenter, which only builds its DI
 * component from the app component.
 */
package com.torbevik.ui.exam.survey.pn_survey

import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.exam.survey.BaseMessageFragment

import nucleus.factory.RequiresPresenter

@RequiresPresenter(PnMessagePresenter::class)
class PnSurveyMessageFragment : BaseMessageFragment<PnMessagePresenter, FragmentComponent>(),
    PnMessagePresenter.View {
    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }
}
