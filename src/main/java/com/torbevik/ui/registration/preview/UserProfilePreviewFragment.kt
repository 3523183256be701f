/*
 * Shows the user's profile as a list of rows, either as a confirmation step during registration or
 * as an editable profile screen in the edit flow. The presenter pushes the user, the flow flags
 * and the optional AmWell pharmacy and consumer into onUserDataChanged. That method builds a mixed
 * list of header strings, ProfilePreviewItemModel rows and an optional SettingsSwitchModel, then
 * passes it to updateItems. onViewCreated and onBackpressed read presenter.isEditFlow() to pick
 * the toolbar, the button row and the back behaviour.
 */
package com.torbevik.ui.registration.preview

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.pharmacy.Pharmacy
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.CustomFieldEntry
import com.torbevik.generated.UserEntry
import com.torbevik.ui.helper.formatBirthDay
import com.torbevik.ui.helper.genderAsString
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemModel
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemType
import com.torbevik.ui.registration.preview.cell.SettingsSwitchModel
import com.torbevik.ui.registration.preview.cell.SettingsSwitchType
import com.torbevik.utils.BiometricUtils
import nucleus.factory.RequiresPresenter

@RequiresPresenter(UserProfilePreviewPresenter::class)
class UserProfilePreviewFragment : BaseProfileFragment<UserProfilePreviewPresenter, FragmentComponent>(), UserProfilePreviewPresenter.View {

    override fun presenterComponent() = TorbeVikApplication.appComponent.plus().plus()

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view reports another impression.
        presenter.trackImpression()

        requireView().findViewById<Button>(R.id.cancelButton).visible()
        // presenter.cancel() reports a back event to analytics before it cancels the controller.
        requireView().findViewById<Button>(R.id.cancelButton).onClick {
            presenter.cancel()
        }

        (activity as? AppCompatActivity)?.supportActionBar?.title = ""

        // Registration hides the up arrow and shows the layoutButtons row, so the user leaves
        // through those buttons; the edit flow does the opposite.
        if (!presenter.isEditFlow()) {
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            requireView().findViewById<LinearLayout>(R.id.layoutButtons).visible()
        } else {
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            requireView().findViewById<LinearLayout>(R.id.layoutButtons).gone()
        }
    }

    /**
     * Outside the edit flow this returns true and consumes the press, so back does nothing; only
     * the edit flow falls through to the base handling.
     */
    override fun onBackpressed(): Boolean {
        return if (presenter.isEditFlow()) {
            super.onBackpressed()
        } else {
            true
        }
    }

    /**
     * Rows appear on screen in the order they are appended, and plain strings in the list act as
     * section headers. shouldEdit is the default editable flag, which some rows override.
     */
    override fun onUserDataChanged(user: UserEntry, isEditFlow: Boolean, shouldEdit: Boolean, pharmacy: Pharmacy?, consumer: Consumer?) {
        val isAmWell = presenter.isAmWell()
        val data = arrayListOf<Any>()

        data += if (isEditFlow) {
            getString(R.string.SETTINGS_SCREEN_OPTION_USER_PROFILE)
        } else {
            getString(R.string.KEY_PATIENT_REGISTRATION_APPROVE_DATA)
        }

        if (!isEditFlow) {
            data += ProfilePreviewItemModel(ProfilePreviewItemType.USERNAME, getString(R.string.KEY_REGISTRATION_USERNAME), user.userName, shouldEdit)
        }
        data += ProfilePreviewItemModel(ProfilePreviewItemType.NAME, getString(R.string.profile_name), user.firstName + " " + user.lastName, shouldEdit)
        data += ProfilePreviewItemModel(ProfilePreviewItemType.PHONE, getString(R.string.KEY_PHONE), user.phone, shouldEdit)
        // The email can't be edited in the AmWell edit flow
        val dropMenu = if (isEditFlow && isAmWell) false else shouldEdit
        // Example: with isEditFlow and isAmWell both true the email row is locked even if
        // shouldEdit is true; in every other case it follows shouldEdit.
        data += ProfilePreviewItemModel(ProfilePreviewItemType.EMAIL, getString(R.string.KEY_REGISTRATION_EMAIL), user.email, dropMenu)

        if (!isEditFlow) {
            // The registration flow expects dateOfBirth to be set; the !! throws if it is null.
            data += ProfilePreviewItemModel(ProfilePreviewItemType.BIRTHDAY, getString(R.string.KEY_DATE_OF_BIRTH), formatBirthDay(user.dateOfBirth!!), shouldEdit)
            data += ProfilePreviewItemModel(ProfilePreviewItemType.GENDER, getString(R.string.KEY_GENDER), getString(genderAsString(user.sex)), shouldEdit)
        }

        // Without an organization the code is only editable outside the edit flow,
        // with one it is only editable while its id isn't set
        val organization = user.organizationEntry
        if (organization == null) {
            data += ProfilePreviewItemModel(ProfilePreviewItemType.ORGANIZATION_CODE, getString(R.string.KEY_HEALTH_CARE_PROVIDER), "N/A", !isEditFlow && shouldEdit)
        } else {
            // Example: an organization with id 0 stays editable when shouldEdit is true, while one
            // with id 7 is always locked. This matches the presenter's
            // dispatchEditOrganizationCode check.
            data += ProfilePreviewItemModel(ProfilePreviewItemType.ORGANIZATION_CODE, getString(R.string.KEY_HEALTH_CARE_PROVIDER), organization.name, (organization.id <= 0 && shouldEdit))
        }

        // Cover AmWell and non-AmWell use cases
        if (isAmWell) {
            // The AmWell state row is always editable, whatever shouldEdit says. It shows an empty
            // value when there is no consumer or legal residence.
            data += ProfilePreviewItemModel(ProfilePreviewItemType.AMWELL_STATE, getString(R.string.KEY_STATE), consumer?.legalResidence?.name ?: "", true)
        } else if (user.countryStateEntry != null) {
            // The non-AmWell state row is never editable and only appears when a state is set.
            data += ProfilePreviewItemModel(ProfilePreviewItemType.STATE, getString(R.string.KEY_STATE), user.countryStateEntry!!.name, false)
        }
        // The zip row is skipped when the zip is empty, and also for AmWell users in the edit
        // flow. It is never editable.
        if (user.zipCode.isNotEmpty() && (!isAmWell || !isEditFlow)) {
            data += ProfilePreviewItemModel(ProfilePreviewItemType.ZIP_CODE, getString(R.string.KEY_ZIP_CODE), user.zipCode, false)
        }

        if (!isEditFlow) {
            data += ProfilePreviewItemModel(ProfilePreviewItemType.PASSWORD, getString(R.string.KEY_REGISTRATION_PASSWORD), user.password, shouldEdit)

            // Custom fields come from the organization's "ACCOUNT" entry. A missing entry adds no
            // rows, and each entry found adds one row labelled with its displayName.
            @Suppress("UNCHECKED_CAST")
            user.organizationEntry?.let { organizationEntry ->
                val list = organizationEntry.customFields["ACCOUNT"] as ArrayList<CustomFieldEntry>?
                list?.forEach { entry ->
                    data += ProfilePreviewItemModel(ProfilePreviewItemType.CUSTOM_FIELD, entry.displayName, entry.value, shouldEdit)
                }
            }
        }

        if (isAmWell && isEditFlow) {
            // Shown only for AmWell in the edit flow. The name is empty when the presenter
            // restored no pharmacy.
            data += ProfilePreviewItemModel(ProfilePreviewItemType.AMWELL_PHARMACY, getString(R.string.USER_PROFILE_PHARMACY), pharmacy?.name ?: "", shouldEdit)
        }

        // The biometric section needs all three: the edit flow, a manual login, and a device check
        // that returns BIOMETRIC_SUCCESS.
        if (isEditFlow && presenter.getAppLaunchedThroughManualLogin() && BiometricUtils.canAuthenticateWithBiometrics() == BIOMETRIC_SUCCESS) {
            data += getString(R.string.KEY_MAIN_LOGIN)
            data += SettingsSwitchModel(SettingsSwitchType.BIOMETRIC_ENABLED, getString(R.string.BIOMETRIC_LOGIN_USE_FINGERPRINT_DESCRIPTION), presenter.getBiometricEnabled())
        }

        updateItems(data)
    }
}
