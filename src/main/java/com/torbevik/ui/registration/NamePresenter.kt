/*
 * Thin presenter that forwards the name screen's data and mode queries to an injected
 * NameController and sends analytics events through an injected AnalyticsReporter. firstName and
 * lastName keep no state of their own; every get and set goes straight to the controller. Both
 * dependencies are lateinit and must be injected before any member is used.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.NameController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class NamePresenter : NavigationPresenter<NamePresenter.View>() {

    interface View

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var controller: NameController

    /**
     * The base presenter gets its navigation from the controller instead of holding it here.
     */
    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    fun isEditableMode() = controller.isEditableMode()

    fun isConfirmMode() = controller.isConfirmMode()

    var firstName: String
        get() = controller.firstName
        set(value) {
            controller.firstName = value
        }

    var lastName: String
        get() = controller.lastName
        set(value) {
            controller.lastName = value
        }

    fun getHeader(): String {
        return controller.header
    }

    /**
     * The three tracking methods use the same category and differ only in action and label.
     */
    fun trackImpression() {
        analyticsReporter.trackActionForCategory("Signup_Full_Name_UA", "Visit_Signup_full_name", "Impression")
    }

    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_Full_Name_UA", "back", "Click")
    }

    fun trackNext() {
        analyticsReporter.trackActionForCategory("Signup_Full_Name_UA", "next", "Click")
    }
}
