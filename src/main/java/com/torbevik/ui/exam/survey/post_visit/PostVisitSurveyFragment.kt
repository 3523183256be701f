/*
 * Links the post-visit survey screen to PostVisitSurveyPresenter through nucleus's
 * RequiresPresenter, leaving all survey display logic to BaseSurveyFragment.
 */
package com.torbevik.ui.exam.survey.post_visit

import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.exam.survey.BaseSurveyFragment
import nucleus.factory.RequiresPresenter

@RequiresPresenter(PostVisitSurveyPresenter::class)
class PostVisitSurveyFragment : BaseSurveyFragment<PostVisitSurveyPresenter, FragmentComponent>(),
    PostVisitSurveyPresenter.View {

    /**
     * Builds the FragmentComponent by chaining two plus() calls on the application-wide component.
     */
    override fun presenterComponent(): FragmentComponent =
        TorbeVikApplication.appComponent.plus().plus()
}
