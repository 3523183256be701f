/*
 * Turns the welcome screen's choices into WelcomeController flows and reports screen events to
 * AnalyticsReporter. All four tracking calls use the same first argument. Navigation goes through
 * the controller's navigation() controller.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.NavigationController
import com.torbevik.generated.WelcomeController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

open class WelcomePresenter : NavigationPresenter<WelcomePresenter.View>() {
    /**
     * An empty interface: the presenter never calls back into this view.
     */
    interface View

    @Inject lateinit var controller: WelcomeController
    @Inject lateinit var analyticsReporter: AnalyticsReporter

    override fun navigationController(): NavigationController = controller.navigation()
    fun registrationByCountry() {
        controller.registrationByCountryFlow()
    }
    fun registration() {
        controller.registrationFlow()
    }
    fun trackImpression() {
        // The four tracking calls differ only in their last two arguments. The impression passes
        // "Impression", and the back, yes and no events pass "Click".
        analyticsReporter.trackActionForCategory("Signup_org_code_Q_UA", "Visit_Signup_org_code_Q", "Impression")
    }
    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_org_code_Q_UA", "back", "Click")
    }
    fun trackYes() {
        analyticsReporter.trackActionForCategory("Signup_org_code_Q_UA", "Yes", "Click")
    }
    fun trackNo() {
        analyticsReporter.trackActionForCategory("Signup_org_code_Q_UA", "No", "Click")
    }
}
