/*
 * Drives the change-password screen. It holds the old password, the username and an expired flag,
 * asks the injected Api's password controller to validate and change the password, and reports
 * back through View. setLoginData should run first: a non-null old password switches the presenter
 * into the expired flow, which skips server validation and is passed to getPasswordController. The
 * presenter also exposes password policy settings and the biometric values kept in StorageHelper.
 */
package com.torbevik.ui.change_password

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.Api
import com.torbevik.generated.NativeError
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SettingsController
import com.torbevik.generated.StorageHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.base.OperationView
import com.torbevik.ui.helper.validatePasswordInternally
import javax.inject.Inject

class ChangePasswordPresenter :
    ApiCheckPresenter<ChangePasswordPresenter.View>() {
    @Inject
    lateinit var api: Api

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var storageHelper: StorageHelper

    private var isExpired = false
    private var oldPassword: String? = null
    private var username: String? = null

    /**
     * Read from the settings controller on every access, not cached.
     */
    val passwordPolicy: String get() = settingsController.passwordPolicyDescription
    val passwordValidationExpression: String get() = settingsController.passwordValidationExpression
    fun useDefaultPasswordValidationExpression() = settingsController.passwordUseDefaultPasswordValidationExpression

    fun getOldPassword() = oldPassword

    fun setOldPassword(oldPassword: String?) {
        this.oldPassword = oldPassword
    }

    fun getUsername() = username

    fun setUsername(username: String?) {
        this.username = username
    }

    fun isExpired() = isExpired

    fun setExpired(isExpired: Boolean) {
        this.isExpired = isExpired
    }

    val userName: String? get() = storageHelper.username

    fun setLoginData(oldPassword: String?, username: String?) {
        setOldPassword(oldPassword)
        setUsername(username)

        // A null old password leaves the flag as it was and never resets it to false.
        if (oldPassword != null) {
            setExpired(true)
        }
    }

    /**
     * When expired, reports success with an empty message at once, with no server call and no
     * progress indicator. Otherwise the server check runs while progress is shown, and onResult
     * fires before the progress is hidden. A null success response still counts as success.
     */
    fun validatePassword(password: String, onResult: (success: Boolean, message: String?) -> Unit) {
        if (isExpired) {
            onResult(true, "")
            return
        }
        view?.showProgress()
        api.getPasswordController(isExpired).validatePassword(password, null, isExpired, object : ResultListener<Boolean, String> {
                override fun onSuccess(response: Boolean?) {
                    onResult(true, "")
                    view?.hideProgress()
                }
                override fun onFail(error: String) {
                    onResult(false, error)
                    view?.hideProgress()
                }
            }
        )
    }

    /**
     * Sends the stored username and old password, either of which may be null, along with the new
     * one. On success the view gets updatePassword, and on failure the NativeError goes to
     * showError. Progress is hidden in both cases.
     */
    fun changePassword(newPassword: String) {
        view?.showProgress()
        api.getPasswordController(isExpired).changePassword(
            username,
            oldPassword,
            newPassword,
            isExpired,
            object : ResultListener<Int, NativeError> {
                override fun onSuccess(response: Int?) {
                    TytoLogger.d(
                        TytoModuleEnum.TytoModule.TytoModuleLogin,
                        "ChangePasswordPresenter.kt:changePassword() password has changed"
                    )
                    view?.hideProgress()
                    view?.updatePassword()
                }

                override fun onFail(error: NativeError) {
                    view?.hideProgress()
                    view?.showError(error)
                }
            })
    }

    fun validatePasswordInternally(password: String) = TorbeVikApplication.instance.validatePasswordInternally(password)

    // Biometric
    val biometricUsername: String get() = storageHelper.biometricUsername
    val biometricUserPassword: String get() = storageHelper.biometricUserPassword
    val biometricEncryptionIv: String get() = storageHelper.biometricEncryptionIv

    /**
     * Overwrites all three stored biometric values with empty strings rather than removing them.
     */
    fun clearBiometricData() {
        storageHelper.biometricEncryptionIv = ""
        storageHelper.biometricUsername = ""
        storageHelper.biometricUserPassword = ""
    }

    fun setAppLaunchedThroughManualLogin(isManualLogin: Boolean) {
        storageHelper.setAppLaunchedThroughManualLogin(isManualLogin)
    }

    interface View : OperationView {
        fun updatePassword()
        fun onOldPasswordProvided(password: String)
        fun showProgress()
        fun hideProgress()
    }
}
