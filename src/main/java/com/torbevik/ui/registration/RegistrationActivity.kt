/*
 * Hosts the registration flow and shows one screen fragment at a time, chosen from the extras the
 * activity receives. onReceive reads "extra_screen", builds a flow URL from it with
 * ActivityUrlBuilder, and compares the prepared string with a fixed set of URLs. Each match calls
 * a private opener, which creates the fragment and passes it to changeFragment with false. A
 * string that matches none of them leaves the current screen in place. The toolbar title is kept
 * empty, and goBack always reports true.
 */
package com.torbevik.ui.registration

import android.os.Bundle

import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.profile.AmWellShippingAddressFragment
import com.torbevik.amwell.ui.profile.preview.AmWellVisitProfilePreviewFragment
import com.torbevik.amwell.ui.profile.state.AmWellChooseStateFragment
import com.torbevik.di.ActivityComponent
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.FlowHolderActivity
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.registration.chooseCountry.ChooseCountryFragment
import com.torbevik.ui.registration.choose_insurer.ChooseInsurerFragment
import com.torbevik.ui.registration.choose_state.ChooseStateFragment
import com.torbevik.ui.registration.choose_zip.ChooseZipCodeFragment
import com.torbevik.ui.registration.preview.ApproveProfilePreviewFragment
import com.torbevik.ui.registration.preview.PatientProfilePreviewFragment
import com.torbevik.ui.registration.preview.UserProfilePreviewFragment

import nucleus.factory.RequiresPresenter

@RequiresPresenter(RegistrationPresenter::class)
class RegistrationActivity : FlowHolderActivity<RegistrationPresenter, ActivityComponent>(), RegistrationPresenter.View {

    /**
     * Prefixes the base class's key with "Registration", giving this activity its own key.
     */
    override fun getActivityScreenKey(): String {
        return "Registration" + super.getActivityScreenKey()
    }

    override fun onReceive(extras: Bundle?) {
        // A null bundle or a missing key becomes an empty string instead of null.
        val extraScreen: String = extras?.getString("extra_screen") ?: ""
        // The comparison is an exact string match on the prepared URL, so case matters:
        // "amwell_choose_state" is lowercase while most other screen values are uppercase. For
        // example, extra_screen "PROFESSIONAL_ID" reaches openProfessionalIdFragment only if
        // prepare() returns exactly the string in that branch.
        when (ActivityUrlBuilder("tyto://registration_flow") { parameter("extra_screen", extraScreen) }.prepare()) {
            "tyto://registration_flow?extra_screen=CUSTOM_FIELD" -> {
                openCustomFieldFragment()
            }
            "tyto://registration_flow?extra_screen=CHOOSE_STATE" -> {
                openChooseStateFragment()
            }
            "tyto://registration_flow?extra_screen=amwell_choose_state" -> {
                openAmWellChooseStateFragment()
            }
            "tyto://registration_flow?extra_screen=amwell_shipping_address" -> {
                openAmWellShippingAddressFragment()
            }
            "tyto://registration_flow?extra_screen=amwell_visit_profile_preview" -> {
                openAmWellVisitProfilePreviewFragment()
            }
            "tyto://registration_flow?extra_screen=WEB_TOS" -> {
                // The only branch that passes the received extras on to the new screen.
                openWebViewTosFragment(extras)
            }
            "tyto://registration_flow?extra_screen=CHOOSE_COUNTRY" -> {
                openChooseCountryFragment()
            }
            "tyto://registration_flow?extra_screen=CHOOSE_ZIP_CODE" -> {
                openChooseZipCodeFragment()
            }
            "tyto://registration_flow?extra_screen=CHOOSE_INSURER" -> {
                openChooseInsurerFragment()
            }
            "tyto://registration_flow?extra_screen=WELCOME_EXCLUSIVE_STATE" -> {
                openWelcomeExclusiveStateFragment()
            }
            "tyto://registration_flow?extra_screen=PATIENT_PROFILE_PREVIEW" -> {
                openPatientProfilePreviewFragment()
            }
            "tyto://registration_flow?extra_screen=NEW_PATIENT" -> {
                openNewPatientFragment()
            }
            "tyto://registration_flow?extra_screen=APPROVE_USER" -> {
                openApproveUserFragment()
            }
            "tyto://registration_flow?extra_screen=PROFILE_PREVIEW" -> {
                openProfilePreviewFragment()
            }
            "tyto://registration_flow?extra_screen=TERMS_OF_USE" -> {
                openTermsOfUseFragment()
            }
            "tyto://registration_flow?extra_screen=WELCOME" -> {
                openWelcomeFragment()
            }
            "tyto://registration_flow?extra_screen=ORGANIZATION_CODE" -> {
                openOrganizationCodeFragment()
            }
            "tyto://registration_flow?extra_screen=EXTERNAL_ID" -> {
                openExternalIdFragment()
            }
            "tyto://registration_flow?extra_screen=PROFESSIONAL_ID" -> {
                openProfessionalIdFragment()
            }
            "tyto://registration_flow?extra_screen=PHONE_NUMBER" -> {
                openPhoneNumberFragment()
            }
            "tyto://registration_flow?extra_screen=NAME" -> {
                openNameFragment()
            }
            "tyto://registration_flow?extra_screen=USERNAME" -> {
                openUsernameFragment()
            }
            "tyto://registration_flow?extra_screen=BIRTHDAY" -> {
                openBirthdayFragment()
            }
            "tyto://registration_flow?extra_screen=EMAIL" -> {
                openEmailFragment()
            }
            "tyto://registration_flow?extra_screen=SELECT_PASSWORD" -> {
                openSelectPasswordFragment()
            }
            "tyto://registration_flow?extra_screen=GENDER" -> {
                openGenderFragment()
            }
            else -> Unit
        }
    }

    /**
     * Returns false when serviceController is null; otherwise it follows the controller's
     * logged-in state.
     */
    override fun shouldRegisterService() = serviceController?.isUserLoggedIn() ?: false

    override fun presenterComponent(): ActivityComponent =
        TorbeVikApplication.appComponent.plus()

    override fun reinitToolbar() {
        super.reinitToolbar()
        // Set after the base call, so an empty title replaces whatever the base reinit put there.
        supportActionBar?.title = ""
    }

    /**
     * Every opener passes false as the second argument to changeFragment.
     */
    private fun openEmailFragment() = changeFragment(EmailFragment(), false)

    private fun openGenderFragment() = changeFragment(GenderFragment(), false)

    private fun openBirthdayFragment() {
        // The only opener that hides the keyboard before switching fragments.
        this.hideKeyboard()
        changeFragment(BirthdayFragment(), false)
    }

    private fun openUsernameFragment() = changeFragment(UsernameFragment(), false)

    private fun openProfessionalIdFragment() = changeFragment(ProfessionalIdFragment(), false)

    private fun openNameFragment() = changeFragment(NameFragment(), false)

    private fun openPhoneNumberFragment() = changeFragment(PhoneNumberFragment(), false)

    private fun openSelectPasswordFragment() = changeFragment(SelectPasswordFragment(), false)

    private fun openOrganizationCodeFragment() = changeFragment(OrganizationCodeFragment(), false)

    private fun openExternalIdFragment() = changeFragment(ExternalIdFragment(), false)

    private fun openProfilePreviewFragment() = changeFragment(UserProfilePreviewFragment(), false)

    private fun openWelcomeFragment() = changeFragment(WelcomeFragment(), false)

    private fun openTermsOfUseFragment() = changeFragment(TermsOfUseFragment(), false)

    private fun openChooseCountryFragment() = changeFragment(ChooseCountryFragment(), false)

    private fun openChooseZipCodeFragment() = changeFragment(ChooseZipCodeFragment(), false)

    private fun openChooseStateFragment() = changeFragment(ChooseStateFragment(), false)

    private fun openChooseInsurerFragment() = changeFragment(ChooseInsurerFragment(), false)

    private fun openCustomFieldFragment() = changeFragment(CustomFieldFragment(), false)

    private fun openWelcomeExclusiveStateFragment() = changeFragment(WelcomeExclusiveStateFragment(), false)

    private fun openPatientProfilePreviewFragment() = changeFragment(PatientProfilePreviewFragment(), false)

    private fun openNewPatientFragment() = changeFragment(NewPatientFragment(), false)

    private fun openApproveUserFragment() = changeFragment(ApproveProfilePreviewFragment(), false)

    private fun openWebViewTosFragment(extras: Bundle?) = changeFragment(RegistrationWebViewTosFragment().apply {
        // The received bundle, which may be null, becomes the fragment's arguments unchanged.
        arguments = extras
    }, false)

    private fun openAmWellShippingAddressFragment() {
        // These two AmWell screens are built through newInstance factories; every other opener
        // calls a constructor directly.
        changeFragment(AmWellShippingAddressFragment.newInstance(), false)
    }

    private fun openAmWellChooseStateFragment() {
        changeFragment(AmWellChooseStateFragment.newInstance(), false)
    }

    private fun openAmWellVisitProfilePreviewFragment() {
        changeFragment(AmWellVisitProfilePreviewFragment(), false)
    }

    /**
     * Returns true on every call, with no check of the current screen.
     */
    override fun goBack() = true
}
