/*
 * Presenter that reads the username controller's mode flags and username, and routes navigation
 * through controller.navigation(). It also logs fixed Signup_Username_UA analytics events for
 * impression, back and next.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.NavigationController
import com.torbevik.generated.UsernameController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

class UsernamePresenter : NavigationPresenter<UsernamePresenter.View>() {

    @Inject
    lateinit var controller: UsernameController

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter


    val isEditableMode: Boolean
        get() = controller.isEditableMode

    val isConfirmMode: Boolean
        get() = controller.isConfirmMode

    /**
     * No local copy is kept; reads and writes go straight to the controller.
     */
    var username: String
        get() = controller.username
        set(value) {
            controller.username = value
        }

    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    fun trackImpression() {
        analyticsReporter.trackActionForCategory("Signup_Username_UA", "Visit_Signup_Username", "Impression")
    }

    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_Username_UA", "back", "Click")
    }

    fun trackNext() {
        analyticsReporter.trackActionForCategory("Signup_Username_UA", "next", "Click")
    }

    /**
     * Marker interface: the fragment needs no presenter callbacks.
     */
    interface View
}
