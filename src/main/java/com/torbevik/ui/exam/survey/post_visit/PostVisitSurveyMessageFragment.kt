/*
 * Links the post-visit survey message screen to PostVisitSurveyMessagePresenter through
 * RequiresPresenter; all message display logic comes from BaseMessageFragment.
 */
package com.torbevik.ui.exam.survey.post_visit

import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.exam.survey.BaseMessageFragment
import nucleus.factory.RequiresPresenter

@RequiresPresenter(PostVisitSurveyMessagePresenter::class)
class PostVisitSurveyMessageFragment :
    BaseMessageFragment<PostVisitSurveyMessagePresenter, FragmentComponent>(),
    PostVisitSurveyMessagePresenter.View {

    /**
     * Uses the same two-step plus() chain as PostVisitSurveyFragment, so both screens get their
     * FragmentComponent the same way.
     */
    override fun presenterComponent(): FragmentComponent =
        TorbeVikApplication.appComponent.plus().plus()
}
