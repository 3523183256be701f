/*
 * Exposes the email-entry screen's state by delegating to an injected EmailController, and reports
 * screen events through an injected AnalyticsReporter. The mode flags and the email value are read
 * from or written to the controller on each access, not held here.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.EmailController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class EmailPresenter : NavigationPresenter<EmailPresenter.View>() {


    interface View {}

    @Inject
    lateinit var controller: EmailController

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override fun navigationController(): NavigationController  = controller.navigation()

    val isEditableMode
        get() = controller.isEditableMode

    val isConfirmMode
        get() = controller.isConfirmMode

    var email: String
        get() = controller.getEmail()
        set(value) { controller.setEmail(value) }

    fun trackImpression() = analyticsReporter.trackActionForCategory("Signup_email_UA", "Visit_Signup_email", "Impression")

    fun trackBack() = analyticsReporter.trackActionForCategory("Signup_email_UA", "back", "Click")

    fun trackNext() = analyticsReporter.trackActionForCategory("Signup_email_UA", "next", "Click")

    /**
     * The error text is appended after a space to the action label, so each distinct message is
     * reported as its own action.
     */
    fun trackError(error: String) = analyticsReporter.trackActionForCategory("Signup_email_UA", "shown_error_message $error", "Impression")
}
