package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.OrganizationCodeController
import com.torbevik.generated.OrganizationEntry

class EmptyApiOrganizationCodeController : OrganizationCodeController() {
    override fun isEditableMode(): Boolean {
        TODO("not implemented")
    }

    override fun isConfirmMode(): Boolean {
        TODO("not implemented")
    }

    override fun getRegistrationCode(): String {

        TODO("not implemented")
    }

    override fun setRegistrationCode(registrationCode: String) {

        TODO("not implemented")
    }

    /**
     * A null entry is accepted by the signature but throws just like a non-null one.
     */
    override fun setOrganizationEntry(organizationEntry: OrganizationEntry?) {

        TODO("not implemented")
    }

    override fun help() {

        TODO("not implemented")
    }

    override fun getAnalyticsCategory(): String {

        TODO("not implemented")
    }

    override fun navigation(): NavigationController {

        TODO("not implemented")
    }

}
