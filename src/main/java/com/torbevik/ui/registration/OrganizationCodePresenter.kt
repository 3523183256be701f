/*
 * Checks an organization registration code and keeps the accepted result for the rest of sign-up.
 * validate() sends the code to LoginController, which answers through a ResultListener. On
 * success, the code and its OrganizationEntry are stored in OrganizationCodeController, a "next"
 * event is tracked and next() is called. On failure, the response is logged, tracked and passed to
 * the view. The mode queries, getRegistrationCode(), help() and navigation all delegate to that
 * same controller, and every analytics event goes to one category.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.LoginController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.OrganizationCodeController
import com.torbevik.generated.OrganizationEntry
import com.torbevik.generated.ResultListener
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.ErrorView
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

open class OrganizationCodePresenter : NavigationPresenter<OrganizationCodePresenter.View>() {

    @Inject
    lateinit var controller: OrganizationCodeController
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter
    @Inject
    lateinit var loginController: LoginController


    //region Validation

    fun validate(code: String) {
        // Progress is shown before the asynchronous call, and each callback branch hides it again.
        view?.showProgress()
        loginController.validateRegistrationCode(code, object : ResultListener<OrganizationEntry, NativeError> {
            override fun onSuccess(organizationEntry: OrganizationEntry) {
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleUserManagment, "OrganizationCodePresenter.kt:validate() Code is valid")
                // view is nullable because the view may have detached before the callback arrives,
                // and then these calls do nothing.
                view?.hideProgress()
                // The code is stored only after it is accepted, so getRegistrationCode() returns
                // the last accepted code or the controller's starting value.
                controller.registrationCode = code
                controller.setOrganizationEntry(organizationEntry)
                // The tracking call runs before next(), so the event is recorded before navigation
                // begins.
                trackNext()
                next()
            }

            override fun onFail(response: NativeError) {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleUserManagment, "OrganizationCodePresenter.kt:validate() %s", response)
                // The error label is built from the response's string form, so each distinct
                // failure text becomes its own analytics action.
                trackError("OrganizationCodePresenter.kt:validate() $response")
                view?.hideProgress()
                view?.showError(response)
            }
        })
    }
    //endregion

    //region Data

    fun isEditableMode() = controller.isEditableMode()

    fun isConfirmMode() = controller.isConfirmMode()

    /**
     * This is what the fragment uses to prefill its field when the view is created.
     */
    fun getRegistrationCode(): String = controller.registrationCode
    //endregion

    //region Help

    fun help() = controller.help()
    //endregion

    override fun navigationController(): NavigationController = controller.navigation()

    /**
     * Progress control, and the error shown when the code is not accepted.
     */
    interface View : ErrorView {
        fun showProgress()

        fun hideProgress()
    }

    //region Analytics

    fun trackImpression() {
        analyticsReporter.trackActionForCategory("Signup_enter_org_code_UA", "Visit_Signup_enter_org_code", "Impression")
    }

    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_enter_org_code_UA", "back", "Click")
    }

    fun trackNext() {
        analyticsReporter.trackActionForCategory("Signup_enter_org_code_UA", "next", "Click")
    }

    fun trackError(error: String) {
        // The error text is appended to the action name, so "x" is reported as
        // "shown_error_message x".
        analyticsReporter.trackActionForCategory("Signup_enter_org_code_UA", "shown_error_message $error", "Impression")
    }
    //endregion
}
