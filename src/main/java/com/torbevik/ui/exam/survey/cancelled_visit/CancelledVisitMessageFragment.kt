/*
 * Fragment for the cancelled-visit message screen; Nucleus builds its
 * CancelledVisitMessagePresenter, and presenterComponent supplies the FragmentComponent for it.
 */
package com.torbevik.ui.exam.survey.cancelled_visit

import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.exam.survey.BaseMessageFragment
import nucleus.factory.RequiresPresenter

@RequiresPresenter(CancelledVisitMessagePresenter::class)
class CancelledVisitMessageFragment : BaseMessageFragment<CancelledVisitMessagePresenter, FragmentComponent>(), CancelledVisitMessagePresenter.View {
    override fun presenterComponent(): FragmentComponent {
        // Builds a fresh component on every call by chaining plus() twice.
        return TorbeVikApplication.appComponent.plus().plus()
    }
}
