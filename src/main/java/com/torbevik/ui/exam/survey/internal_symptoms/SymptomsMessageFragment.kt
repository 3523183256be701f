/*
 * Fragment for the symptoms message screen: Nucleus pairs it with SymptomsMessagePresenter, and it
 * overrides the default toolbar title and marks itself as a secure view.
 */
package com.torbevik.ui.exam.survey.internal_symptoms

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.exam.survey.BaseMessageFragment
import nucleus.factory.RequiresPresenter

@RequiresPresenter(SymptomsMessagePresenter::class)
class SymptomsMessageFragment : BaseMessageFragment<SymptomsMessagePresenter, FragmentComponent>(), SymptomsMessagePresenter.View {
    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    override fun getDefaultToolbarTitle(): String {
        // getString needs the fragment attached to a context, otherwise it throws.
        return getString(R.string.SYMPTOMS_HEADER)
    }

    override fun isSecureView(): Boolean {
        return true
    }
}
