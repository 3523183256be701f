/*
 * Asks the controller for the organization entry each time a view attaches and hands it to that
 * view. The launch request from the view is passed straight to the controller's openApp.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.NavigationController
import com.torbevik.generated.OrganizationEntry
import com.torbevik.generated.WelcomeExclusiveStateController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

class WelcomeExclusiveStatePresenter : NavigationPresenter<WelcomeExclusiveStatePresenter.View>() {

    private var organizationEntry: OrganizationEntry? = null
    @Inject lateinit var controller: WelcomeExclusiveStateController

    interface View {
        fun displayOrganization(organizationEntry: OrganizationEntry)
    }

    override fun navigationController(): NavigationController = controller.navigation()

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // The entry is fetched again on every attach, not cached once, so a re-attached view shows
        // whatever the controller returns at that moment.
        organizationEntry = controller.getOrganizationEntry()
        // If the controller returns null, displayOrganization is not called and the layout keeps
        // its defaults.
        organizationEntry?.let { view.displayOrganization(it) }
    }

    fun openApp() = controller.openApp()
}
