package com.torbevik.ui.general

import android.os.Bundle

import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.FlowHolderActivity
import com.torbevik.ui.registration.RegistrationPresenter
import com.torbevik.ui.registration.RegistrationWebViewTosFragment

import nucleus.factory.RequiresPresenter

/**
 * Hosts flow screens routed as tyto://no_restring. Unlike RegistrationActivity its context is not
 * wrapped with the string overrides, so web pages shown here keep their own texts.
 */
@RequiresPresenter(RegistrationPresenter::class)
class NoRestringActivity : FlowHolderActivity<RegistrationPresenter, ActivityComponent>(), RegistrationPresenter.View {

    /**
     * The prefix keeps this screen's key apart from RegistrationActivity's, which uses the same
     * presenter.
     */
    override fun getActivityScreenKey(): String = "NoRestring" + super.getActivityScreenKey()

    override fun shouldWrapWithRestring(): Boolean = false

    override fun onReceive(extras: Bundle?) {
        val extraScreen: String = extras?.getString("extra_screen") ?: ""
        // Routing matches the whole prepared URL, so only an exact WEB_TOS extra opens a fragment;
        // any other extra changes nothing.
        when (ActivityUrlBuilder("tyto://no_restring") { parameter("extra_screen", extraScreen) }.prepare()) {
            // The terms-of-service page gets the incoming extras, as in RegistrationActivity.
            "tyto://no_restring?extra_screen=WEB_TOS" ->
                changeFragment(RegistrationWebViewTosFragment().apply { arguments = extras }, false)
            else -> Unit
        }
    }

    /**
     * The screen registers with the service only for a logged-in user, and not at all without a
     * service controller.
     */
    override fun shouldRegisterService() = serviceController?.isUserLoggedIn() ?: false

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()
}
