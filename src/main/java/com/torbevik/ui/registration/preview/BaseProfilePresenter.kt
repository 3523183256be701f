/*
 * Shared presenter logic for profile preview screens: each edit action passes through the
 * inherited canProceed gate, refreshes the debounce, checks shouldEdit, records a click event and
 * then forwards to the profile controller. Subclasses supply the controller and the reporter by
 * overriding the two hook methods. Both default to null, so without an override an action still
 * passes the gates but nothing is tracked or dispatched. The injected storageHelper backs the
 * manual-login and biometric flags.
 */
package com.torbevik.ui.registration.preview

import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.ProfileController
import com.torbevik.generated.StorageHelper
import javax.inject.Inject

abstract class BaseProfilePresenter<View> : BasePlatformPresenter<View>() {

    /**
     * Field-injected, so the DI component must set it before any of the storage accessors below
     * run; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var storageHelper: StorageHelper

    protected open fun profileController() : ProfileController? = null
    protected open fun analyticsReporter() : AnalyticsReporter? = null
    /**
     * Category for all edit events; trackSave does not use it, so overriding this leaves the save
     * event under its own fixed category.
     */
    protected open fun getAnalyticCategory() : String = "sign_up_data_validation_UA"

    /**
     * Returning false still lets canProceed and updateDebounce run, but it stops each dispatcher
     * before tracking and dispatch, so the tap is swallowed.
     */
    open fun shouldEdit() : Boolean = true

    /**
     * Every edit dispatcher follows the same sequence, and only the event label and the controller
     * call differ. updateDebounce runs before the shouldEdit check, so a refused tap still
     * refreshes the debounce.
     */
    open fun dispatchEditUsername() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_username", "Click")
            profileController()?.dispatchEditUsername()
        }
    }

    open fun dispatchEditName() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_full_name", "Click")
            profileController()?.dispatchEditName()
        }
    }

    open fun dispatchEditPhone() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_phone_number", "Click")
            profileController()?.dispatchEditPhone()
        }
    }

    open fun dispatchEditEmail() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_email", "Click")
            profileController()?.dispatchEditEmail()
        }
    }

    open fun dispatchEditGender() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_gender", "Click")
            profileController()?.dispatchEditGender()
        }
    }

    open fun dispatchEditOrganizationCode() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_organization_code", "Click")
            profileController()?.dispatchEditOrganizationCode()
        }
    }

    open fun dispatchEditExternalId() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_external_id", "Click")
            profileController()?.dispatchEditExternalId()
        }
    }

    open fun dispatchEditPassword() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_set_password", "Click")
            profileController()?.dispatchEditPassword()
        }
    }

    open fun dispatchEditState() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_state", "Click")
            profileController()?.dispatchEditState()
        }
    }

    open fun dispatchEditDateOfBirth() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_birth_date", "Click")
            profileController()?.dispatchEditDateOfBirth()
        }
    }

    /**
     * The label embeds the name as given, e.g. name "Insurance" gives
     * "edit_custom_field_Insurance"; the controller looks the field up by display name rather than
     * by an id.
     */
    open fun dispatchEditCustomField(name: String) {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_custom_field_$name", "Click")
            profileController()?.dispatchEditCustomFieldByDisplayName(name)
        }
    }

    open fun dispatchEditAmWellPharmacy() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_amwell_pharmacy", "Click")
            profileController()?.dispatchEditAmWellPharmacy()
        }
    }

    open fun dispatchEditAmWellState() {
        if (canProceed()) {
            updateDebounce()
            if (!shouldEdit()) {
                return
            }
            analyticsReporter()?.trackActionForCategory(getAnalyticCategory(), "edit_amwell_state", "Click")
            profileController()?.dispatchEditAmWellState()
        }
    }

    /**
     * Skips canProceed, updateDebounce and shouldEdit, so it records a save event on every call.
     */
    fun trackSave() {
        analyticsReporter()?.trackActionForCategory("Signup_data_validation_UA", "save", "Click")
    }

    /**
     * Nothing is cached here; each call reads storageHelper again.
     */
    fun getAppLaunchedThroughManualLogin(): Boolean = storageHelper.appLaunchedThroughManualLogin

    fun getBiometricEnabled(): Boolean = storageHelper.biometricEnabled

    fun setBiometricEnabled(isEnabled: Boolean) { storageHelper.biometricEnabled = isEnabled }

}
