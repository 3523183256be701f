/*
 * Welcome screen that asks whether the user has an organization code. "Yes" starts the code
 * registration flow and the default-provider button starts registration by country. Each click is
 * tracked before the presenter navigates. An impression is tracked when the view is created, and a
 * back press is tracked before the base class handles it.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.onClick

import kotlinx.android.synthetic.main.fragment_welcome.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(WelcomePresenter::class)
class WelcomeFragment : NavigationFragment<WelcomePresenter, FragmentComponent>(), WelcomePresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so each time the view is recreated another impression
        // is logged.
        presenter.trackImpression()
        buttonHaveCode.setText(R.string.REGISTRATION_LETS_GET_STARTED_YES_I_HAVE_CODE)
        tvWelcomeDidGetCode.setText(R.string.REGISTRATION_LETS_GET_STARTED_US_RESIDENT_INSTRUCTION)
        // In both handlers the tracking call comes before the navigation call, so the click is
        // reported before the flow starts.
        buttonHaveCode.onClick {
            presenter.trackYes()
            presenter.registration()
        }
        buttonDefaultProvider.onClick {
            presenter.trackNo()
            presenter.registrationByCountry()
        }
        // The app name is put into welcome_to_placeholder. If the fragment has no context, the
        // expression yields null.
        tvWelcome.text = context?.getString(R.string.welcome_to_placeholder, context?.getString(R.string.app_name) )
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    /**
     * The back press is tracked first. Whether it is consumed is left to the base class's result.
     */
    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        return super.onBackpressed()
    }
}
