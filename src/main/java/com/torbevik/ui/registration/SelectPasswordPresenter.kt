/*
 * Presenter for the password-selection step of signup, working as a thin layer over the injected
 * SelectPasswordController. Password, confirmation and mode flags are read and written straight
 * through to the controller, so the presenter keeps no state of its own. validatePassword copies
 * the candidate onto the controller's user entry and then asks the API's password controller to
 * check it, reporting the outcome through a callback. The track methods send analytics events
 * under one fixed category.
 */
package com.torbevik.ui.registration

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.Api
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SelectPasswordController
import com.torbevik.generated.SettingsController
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.helper.validatePasswordInternally

import javax.inject.Inject

class SelectPasswordPresenter : NavigationPresenter<SelectPasswordPresenter.View>() {

    @Inject lateinit var controller: SelectPasswordController
    @Inject lateinit var api: Api
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var analyticsReporter: AnalyticsReporter

    override fun navigationController() = controller.navigation()

    val isEditableMode get() = controller.isEditableMode
    val isConfirmMode get() = controller.isConfirmMode

    fun getPasswordPolicy() = controller.userEntry.organizationEntry.passwordPolicyMsg
    fun getPasswordValidationExpression() = controller.userEntry.organizationEntry.passwordValidationExpression
    fun useDefaultPasswordValidationExpression() = controller.userEntry.organizationEntry.passwordUseDefaultPasswordValidationExpression

    /**
     * Both the getter and the setter go to the controller, so a value written here is read back
     * from the controller.
     */
    var password: String
        set(value) = controller.setPassword(value)
        get() = controller.password
    var confirmPassword: String
        set(value) = controller.setConfirmPassword(value)
        get() = controller.confirmPassword

    /**
     * The candidate is assigned to the controller's user entry before the request, so the entry
     * keeps it whatever the result. On success the message is always empty. On failure an empty
     * message is replaced by the organization's policy text: onFail("") gives onResult(false,
     * passwordPolicyMsg).
     */
    fun validatePassword(password: String, onResult: (isValid: Boolean, errorMessage: String)->Unit) {

        var user = controller.userEntry
        user.password = password

        api.getPasswordController(true).validatePassword(user.password, user, true, object : ResultListener<Boolean, String>{
            override fun onSuccess(value: Boolean) {
                onResult(true, "")
            }

            override fun onFail(value: String) {
                // Server failures are tagged with the controller's analyticsCategory, not the
                // fixed category that trackError uses.
                analyticsReporter.trackActionForCategory(controller.analyticsCategory, "shown_error_message - $value", "Impression")
                onResult(false, if (value.isEmpty()) user.organizationEntry.passwordPolicyMsg  else value)
            }
        })
    }

    /**
     * Local check that makes no API call.
     */
    fun validatePasswordInternally(password: String) = TorbeVikApplication.instance.validatePasswordInternally(password)

    fun trackImpression(){
        analyticsReporter.trackActionForCategory("Signup_set_password_UA", "Visit_Signup_set_password", "Impression")
    }

    fun trackBack(){
        analyticsReporter.trackActionForCategory("Signup_set_password_UA", "back", "Click")
    }

    fun trackNext() {
        analyticsReporter.trackActionForCategory("Signup_set_password_UA", "next", "Click")
    }

    fun trackError(error: String) {
        analyticsReporter.trackActionForCategory("Signup_set_password_UA", "shown_error_message $error", "Impression")
    }

    interface View {

    }
}
