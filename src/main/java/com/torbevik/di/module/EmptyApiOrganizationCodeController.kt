// Stand-in for the native core's OrganizationCodeController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.OrganizationCodeController
import com.torbevik.generated.OrganizationEntry

/**
 * Answers each OrganizationCodeController query with a fixed value and ignores every setter, so a
 * code passed to setRegistrationCode is never returned by getRegistrationCode. Only navigation()
 * reaches outside this class.
 */
class EmptyApiOrganizationCodeController(private val api: EmptyApi) : OrganizationCodeController() {
    override fun isEditableMode(): Boolean {
        return false
    }

    override fun isConfirmMode(): Boolean {
        return false
    }

    override fun getRegistrationCode(): String {
        return ""
    }

    override fun setRegistrationCode(registrationCode: String) {
    }

    override fun setOrganizationEntry(organizationEntry: OrganizationEntry?) {
    }

    override fun help() {
    }

    override fun getAnalyticsCategory(): String {
        return ""
    }

    /**
     * Hands back the navigation controller held by the EmptyApi given at construction.
     */
    override fun navigation(): NavigationController {
        return api.navigation
    }

}
