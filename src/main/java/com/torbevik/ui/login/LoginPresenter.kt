/*
 * Runs the login screen. When a view is attached, it enables the login controls and prefills the
 * fields, and it sends manual or silent login requests to the injected LoginController while
 * showing and hiding the view's progress indicator. Both login paths register a non-empty Firebase
 * push token before calling the controller. On success they store the returned organization and
 * languages in the branding store and then notify the view. Link handlers log an analytics event
 * and then dispatch a route URL or call the controller, and the biometric values are read from and
 * cleared in StorageHelper.
 */
package com.torbevik.ui.login

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.iid.FirebaseInstanceId
import com.torbevik.R
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.IServiceController
import com.torbevik.generated.LoginController
import com.torbevik.generated.MainController
import com.torbevik.generated.NativeError
import com.torbevik.generated.OrganizationAndLanguages
import com.torbevik.generated.PatientsController
import com.torbevik.generated.PushNotificationHandler
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SettingsController
import com.torbevik.generated.StorageHelper
import com.torbevik.localization.LocalizationHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.base.LocalizationView
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.branding.IBrandingDataStore
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.router.IActionDispatcher
import java.net.URLDecoder
import javax.inject.Inject

class LoginPresenter : ApiCheckPresenter<LoginPresenter.View>() {


    @Inject
    lateinit var controller: LoginController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var firebase: FirebaseInstanceId

    @Inject
    lateinit var pushHandler: PushNotificationHandler


    @Inject
    lateinit var storageHelper: StorageHelper

    @Inject
    lateinit var serviceController: IServiceController


    @Inject
    lateinit var mainController: MainController

    @Inject
    lateinit var patientsController: PatientsController

    @Inject
    lateinit var brandingDataStore: IBrandingDataStore

    @Inject
    lateinit var settingsController: SettingsController

    /**
     * When a view is attached, the login controls are enabled from controller.canLogin() and the
     * username and password fields are filled.
     */
    override fun onTakeView(view: LoginPresenter.View) {
        super.onTakeView(view)
        view.updateLoginControlls(controller.canLogin())
        setupLoginFields()
    }

    fun onStart(loginWithApp: Boolean) {
        analyticsReporter.trackActionForCategory("Login_UA", "Visit_login", "Impression")
        // Settings receive the branding language code and version path before controller.enter
        // runs.
        settingsController.setLanguageCode(brandingDataStore.getLangCode())
        settingsController.setApplicationVersion(brandingDataStore.getVersionCodeForUrlPath())

        controller!!.enter(loginWithApp)

        mainController.resetState()
        val view = view
        // With no view or no progress view the method returns here, after the analytics, settings,
        // enter and resetState calls have already run.
        val progressView = view?.progressView ?:return
        progressView.hideProgress()
    }

    fun login(username: String, password: String): Unit {
        analyticsReporter.trackActionForCategory("Login_UA", "submit_login_form", "Click")

        val view = view
        // The progress view is captured at submit time, so onFail hides that one. onSuccess
        // instead calls getView() when the result arrives.
        val progressView = view?.progressView


        progressView?.showProgress()

        // A null or empty token skips setPushToken, and login continues without it.
        val token = firebase.token
        if (TextUtils.isEmpty(token) == false) {
            pushHandler.setPushToken(token)
        }
        controller!!.login(username, password, object : ResultListener<OrganizationAndLanguages, NativeError> {
            override fun onSuccess(response: OrganizationAndLanguages?) {
                // Only this manual path records setAppLaunchedThroughManualLogin(true). The silent
                // path in tryToAutoLogin does not set it.
                brandingDataStore?.setOrganizationAndLanguages(response)
                setAppLaunchedThroughManualLogin(true)
                // A null response still reaches the view, as the string "null".
                getView()?.onLoginSuccess(response.toString())
            }

            // On failure only the progress indicator is hidden, and the error is not passed to the
            // view.
            override fun onFail(error: NativeError) {
                progressView?.hideProgress()
            }
        })
    }

    fun tryToAutoLogin(): Unit {
        val view = getView()
        val progressView = view?.progressView
        progressView?.showProgress()

        val token = firebase.token
        if (TextUtils.isEmpty(token) == false) {
            pushHandler.setPushToken(token)
        }
        // Works like login but sends no credentials, logs no analytics event and sets no
        // manual-login flag.
        controller!!.tryToSilentLogin(object : ResultListener<OrganizationAndLanguages, NativeError> {
            override fun onSuccess(response: OrganizationAndLanguages?) {
                brandingDataStore?.setOrganizationAndLanguages(response)
                getView()?.onLoginSuccess(response.toString())

            }

            override fun onFail(error: NativeError) {
                progressView?.hideProgress()

            }
        })
    }


    fun openSignUp(): Unit {
        analyticsReporter.trackActionForCategory("Login_UA", "sign_up", "Click")
        dispatcher!!.dispatchUrl("tyto://registration_start")
    }

    fun openForgotPassword() {
        analyticsReporter.trackActionForCategory("Login_UA", "forgot_password", "Click")
        dispatcher!!.dispatchUrl("tyto://forgot_password")
    }

    fun openAboutUs(): Unit {
        analyticsReporter.trackActionForCategory("Login_UA", "about", "Click")
        dispatcher!!.dispatchUrl("tyto://about")
    }

    fun openHelp(): Unit {
        analyticsReporter.trackActionForCategory("Login_UA", "help", "Click")
        controller.playWelcomeTutorial()
    }

    fun openTermsOfUse(): Unit {
        analyticsReporter.trackActionForCategory("Login_UA", "terms_of_use", "Click")
        controller.showTermsAndConditions()
    }

    fun openPrivacyPolicy(): Unit {
        analyticsReporter.trackActionForCategory("Login_UA", "privacy_policy", "Click")
        controller.showPrivacyPolicy()
    }
    fun showNotification(title: String, message: String){
        // The message arrives URL-encoded and is decoded as UTF-8 before logging and display,
        // while the title is used as given. A malformed percent escape makes decode throw
        // IllegalArgumentException.
        val origString = URLDecoder.decode(message, "UTF-8")

        TytoLogger.w(TytoModuleEnum.TytoModule.TytoModuleLogin, "login showNotification encoded title: " + title)
        TytoLogger.w(TytoModuleEnum.TytoModule.TytoModuleLogin, "login showNotification original message: " + origString)
        var url = DialogUrlBuilder("tyto://dialog/dialog_web_view") {}
                .messageWebViewContent(origString)
                .parameter("msg_web_title", title)
                .positiveButton(LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString()) { "tyto://general/dismiss" }
                .asCancelable()
                .prepare()
        dispatcher.dispatchUrl(url)
    }

    /**
     * The attached screen implements this contract, and bundle() supplies optional prefilled
     * credentials.
     */
    interface View : LocalizationView {
        val progressView: ProgressView?
        fun bundle(): Bundle?
        fun setUsername(text: String?): Unit
        fun setPassword(text: String?): Unit
        fun updateLoginControlls(canLogin: Boolean): Unit
        fun onLoginSuccess(response: String?)
    }

    private fun setupLoginFields() {

        // Each key defaults to an empty string, and the value is null when there is no view or
        // bundle.
        val username = view?.bundle()?.getString("username", "")
        val password = view?.bundle()?.getString("password", "")
        // Fall back to the stored username when none was passed in the bundle
        getView()?.setUsername(username.takeIf{ !it.isNullOrEmpty()} ?: storageHelper.username)
        getView()?.setPassword(password)

    }
    fun isUserLoggedIn():Boolean = serviceController.isUserLoggedIn()

    /**
     * These getters read StorageHelper on every access, so they reflect the latest stored
     * biometric values.
     */
    val biometricUsername: String get() = storageHelper.biometricUsername
    val biometricUserPassword: String get() = storageHelper.biometricUserPassword
    val biometricEncryptionIv: String get() = storageHelper.biometricEncryptionIv

    /**
     * Clears the biometric data by writing empty strings into the IV, username and password.
     */
    fun clearBiometricData(){
        storageHelper.biometricEncryptionIv = ""
        storageHelper.biometricUsername = ""
        storageHelper.biometricUserPassword = ""
    }

    fun setAppLaunchedThroughManualLogin(isManualLogin: Boolean) {
        storageHelper.setAppLaunchedThroughManualLogin(isManualLogin)
    }

    /**
     * Delegates straight to StorageHelper without caching the result.
     */
    fun isRestartedByLanguageChangeForBio() = storageHelper.isRestartedByLanguageChangeForBio()
}
