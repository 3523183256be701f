// Stand-in for the native core's ProfileController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ProfileController

/**
 * Takes no Api, so it has no navigation. ProfilePreviewControllerStub and
 * PatientProfilePreviewControllerStub build a new one on each profileController call.
 */
class ProfileControllerStub : ProfileController() {
    override fun dispatchEditUsername() {}
    override fun dispatchEditName() {}
    override fun dispatchEditPhone() {}
    override fun dispatchEditEmail() {}
    override fun dispatchEditGender() {}
    override fun dispatchEditOrganizationCode() {}
    override fun dispatchEditExternalId() {}
    override fun dispatchEditPassword() {}
    override fun dispatchEditDateOfBirth() {}
    override fun dispatchEditState() {}
    /**
     * The display name argument is ignored, null included, so no custom field is ever edited.
     */
    override fun dispatchEditCustomFieldByDisplayName(Displayname: String?) {}
    override fun dispatchEditAmWellPharmacy() {}
    override fun dispatchEditAmWellState() {}
}
