/*
 * Presenter for a partner-organization confirmation screen: once a view attaches, it passes the
 * injected controller's partner organization and offline-integration consent text to it, and it
 * forwards the view's agree and cancel actions to that same controller.
 */
package com.torbevik.ui.exam

import com.torbevik.generated.CreateOfflineVisitController
import com.torbevik.generated.PartnerOrganizationEntry
import com.torbevik.ui.base.LocalizationView
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

open class ConfirmAuthPartnerOrganizationPresenter : NavigationPresenter<ConfirmAuthPartnerOrganizationPresenter.View>() {
    @Inject
    lateinit var controller: CreateOfflineVisitController

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // When no partner organization is set, the view gets no data here.
        if (controller.partnerOrg != null) {
            view.setOrganization(controller.partnerOrg, controller.offlineIntegrationConsent)
        }
    }

    fun agree() {
        controller.agree()
    }

    fun cancel() {
        controller.cancel()
    }

    interface View : LocalizationView {
        fun setOrganization(organization: PartnerOrganizationEntry, offlineIntegrationConsent: String?)
    }
}
