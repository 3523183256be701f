/*
 * Drives a screen where the user enters a current, new and repeated password and then submits a
 * password change. Any keystroke in the three fields runs validateInputs. That method checks the
 * new password against either a server-supplied regular expression or three local rules (mixed
 * case, numbers, at least 8 characters), updates the check marks and enables or disables the
 * submit button. A click goes through presenter.validatePassword, then the validate helper, then
 * presenter.changePassword. When the current field is empty and stored biometric data is complete,
 * a biometric prompt can decrypt the saved password into that field. After updatePassword, the new
 * value is passed to the autofill service and committed in onStop.
 */
package com.torbevik.ui.change_password

import android.os.Build
import android.os.Bundle
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.autofill.AutofillManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.biometric.BiometricManager
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.NativeError
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.progress.DelayedProgressView
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.validate
import com.torbevik.ui.helper.disableCopyAndPast
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.getStringByNativeId
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.helper.ivtvSetError
import com.torbevik.ui.helper.ivtvSetNeutral
import com.torbevik.ui.helper.ivtvSetOk
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.postDelay
import com.torbevik.ui.helper.visible
import com.torbevik.utils.BiometricUtils
import kotlinx.android.synthetic.main.activity_change_password.*
import java.net.URLDecoder
import nucleus.factory.RequiresPresenter

/**
 * Nucleus supplies ChangePasswordPresenter, and this activity implements its View callbacks:
 * onOldPasswordProvided, showError, the progress calls and updatePassword.
 */
@RequiresPresenter(ChangePasswordPresenter::class)
class ChangePasswordActivity : DaggerNucleusAppCompatActivity<ChangePasswordPresenter, ActivityComponent>(), ChangePasswordPresenter.View {

    /**
     * Set only when openBiometricDialog actually starts a prompt, so onStart does not prompt again
     * each time the activity returns to the foreground.
     */
    private var wasBiometricPromptShown: Boolean = false
    /**
     * Lazy, so the dialog is built on the first showProgress or hideProgress call, after the
     * activity exists.
     */
    private val progress: ProgressView by lazy {
        DelayedProgressView(this).also {
            it.setMessage(R.string.select_password_registration_password_validation_dialog_body) } }
    /**
     * Set only by updatePassword on API 26 and above; onStop reads it to decide whether to commit
     * the autofill session.
     */
    private var updatePasswordInOnPause = false

    /**
     * One watcher is shared by all three fields, so editing any of them recomputes validation and
     * the biometric icon state.
     */
    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            validateInputs()
            checkBiometricIconVisibilityConditions()
        }
    }

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()
    override fun getActivityScreenKey(): String =  "ChangePassword" + super.getActivityScreenKey()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        setSupportActionBar(toolbarWrapper.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // The extra is URL-decoded as UTF-8, so "p%40ss" becomes "p@ss". A missing extras bundle
        // or key yields null.
        val oldPassword = intent.extras?.let { it.getString("old_password")?.let { URLDecoder.decode(it, "UTF-8") } }
        val username = intent.extras?.getString("username")

        presenter.setLoginData(oldPassword, username)

        edtNewPassword.addTextChangedListener(enableTextWatcher)
        edtNewPassword.disableCopyAndPast()

        edtConfirmNewPassword.addTextChangedListener(enableTextWatcher)
        edtConfirmNewPassword.disableCopyAndPast()

        edtCurrentPassword.addTextChangedListener(enableTextWatcher)
        edtCurrentPassword.disableCopyAndPast()

        // A provided old password hides the current field and fills it, so the biometric check in
        // onStart is skipped because the field is no longer empty.
        if (oldPassword != null) {
            onOldPasswordProvided(oldPassword)
        }

        btnChangePassword.onClick {
            tryProcessNext()
        }

        // The username field is filled from the presenter, not directly from the intent extra.
        edtUserNameChangePass.setText(presenter.userName)
        // The layout's default policy text is replaced only when the presenter gives a non-empty
        // policy.
        presenter.passwordPolicy.let { if (it.isNotEmpty()) tvPasswordPolicy.text = it }

        // Runs once with empty fields, which leaves the submit button disabled until input
        // arrives.
        validateInputs()
    }

    override fun onStart() {
        super.onStart()

        // Prompts only when the current field is empty and no prompt has been shown by this
        // activity instance.
        if (edtCurrentPassword.text?.isNotEmpty() != true && !wasBiometricPromptShown) {
            checkBiometricAvailability()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!updatePasswordInOnPause) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The commit runs 800 ms later through postDelay and only on API 26 and above, where
            // AutofillManager exists.
            postDelay({ this.getSystemService(AutofillManager::class.java)?.commit() }, 800L)
        }
    }

    /**
     * On failure focus returns to the new-password field; in both cases the indicators and button
     * state are recomputed.
     */
    private fun passwordValidatedAs(isValid: Boolean) {
        if (!isValid) {
            edtNewPassword.requestFocus()
        }
        validateInputs()
    }

    /**
     * Server mode needs both: the presenter must decline the default expression and must supply a
     * non-empty one. Otherwise the three local rules apply.
     */
    private fun useServerValidation(): Boolean {
        return !presenter.useDefaultPasswordValidationExpression() && presenter.passwordValidationExpression.isNotEmpty()
    }

    private fun validateInputs() {
        // Cleared on every run, so an earlier error from tryProcessNext or a bad expression
        // disappears once the user edits.
        tilNewPassword.error = null
        if(useServerValidation()){
            validateInputsForServerValidationExpression()
        }else{
            validateInputsForDefaultValidationExpression()
            validatePasswordsMatch()
        }
    }

    private fun validatePasswordsMatch() {
        // With both fields empty, the match row shows neutral rather than an error.
        if (edtNewPassword.text.isNullOrEmpty() && edtConfirmNewPassword.text.isNullOrEmpty()) {
            ivtvSetNeutral(iv_passwords_match, tv_passwords_match)
            if(!cl_repeat_password_validation.isVisible) cl_repeat_password_validation.visible()
            return
        }
        // The comparison is exact and case-sensitive: "Abc" against "abc" shows an error.
        if (edtNewPassword.text.toString() != edtConfirmNewPassword.text.toString()) {
            ivtvSetError(iv_passwords_match, tv_passwords_match)
        } else {
            ivtvSetOk(iv_passwords_match, tv_passwords_match)
        }
        if(!cl_repeat_password_validation.isVisible) cl_repeat_password_validation.visible()
    }

    private fun isCurrentFilled() = !edtCurrentPassword.text.isNullOrBlank()
    private fun isNewFilled() = !edtNewPassword.text.isNullOrBlank()
    private fun isConfirmFilled() = !edtConfirmNewPassword.text.isNullOrBlank()
    private fun isConfirmMatching(pass: String) = pass == edtConfirmNewPassword.text.toString()

    /**
     * An empty new password hides the messages and disables the button. Otherwise the local
     * checklists are hidden. The button is enabled only when Regex.matches accepts the whole
     * password (a full match, not a substring), the current and confirm fields are filled and the
     * confirm text is equal.
     */
    private fun validateInputsForServerValidationExpression() {
        val newPin = edtNewPassword.text.toString()
        if (newPin.isEmpty()) {
            hideValidationMessages()
        } else {
            cl_password_validation.gone()
            cl_repeat_password_validation.gone()
            btnChangePassword.isEnabled = try {
                if(!Regex(presenter.passwordValidationExpression).matches(newPin)) {
                    tvPasswordPolicy.visible()
                    false
                }
                else{
                    tvPasswordPolicy.gone()
                    isCurrentFilled() && isConfirmFilled() && isConfirmMatching(newPin)
                }
            } catch (e:Exception){
                tilNewPassword.error = "Regex exception!"
                isCurrentFilled() && isConfirmFilled() && isConfirmMatching(newPin)
            }

            // The mismatch message appears under the confirm field only when current and confirm
            // are both filled and differ; otherwise an empty string clears it.
            val confirmErrorText = if (isCurrentFilled() && isConfirmFilled() && !isConfirmMatching(newPin)) getString(R.string.CREATE_USER_PASSWORDS_NOT_MATCH) else ""
            tilConfirmNewPassword.error = confirmErrorText
        }
    }

    private fun validateInputsForDefaultValidationExpression() {
        val newPin = edtNewPassword.text.toString()
        if (newPin.isEmpty()) {
            // An empty new password keeps the checklist visible with all three rules neutral,
            // while the button stays disabled.
            hideValidationMessages()
            cl_password_validation.visible()
            ivtvSetNeutral(iv_password_upper_lower, tv_password_upper_lower)
            ivtvSetNeutral(iv_password_numbers_or_symbols, tv_password_numbers_or_symbols)
            ivtvSetNeutral(iv_password_8_characters, tv_password_8_characters)
        } else {
            cl_password_validation.visible()
            // Counts how many of the three rules pass. For example, "abcdefgh" passes only the
            // length rule, giving 1.
            var validationsCount = 0
            if (!InputFilters.CONTAIN_UPPERCASE_AND_LOWERCASE_REGEX.matches(newPin)) {
                ivtvSetError(iv_password_upper_lower, tv_password_upper_lower)
            } else {
                ivtvSetOk(iv_password_upper_lower, tv_password_upper_lower)
                validationsCount += 1
            }
            if (!InputFilters.CONTAIN_NUMBERS.matches(newPin)) {
                ivtvSetError(iv_password_numbers_or_symbols, tv_password_numbers_or_symbols)
            } else {
                ivtvSetOk(iv_password_numbers_or_symbols, tv_password_numbers_or_symbols)
                validationsCount += 1
            }
            if (!InputFilters.MIN_LENGTH_REGEX(8).matches(newPin)) {
                ivtvSetError(iv_password_8_characters, tv_password_8_characters)
            } else {
                ivtvSetOk(iv_password_8_characters, tv_password_8_characters)
                validationsCount += 1
            }

            // The checklist is hidden only when all three rules pass and focus is already in the
            // confirm field.
            if(validationsCount == 3 && edtConfirmNewPassword.hasFocus()){
                cl_password_validation.gone()
            }

            tryToEnableNext()
        }
    }

    private fun hideValidationMessages() {
        cl_password_validation.gone()
        tvPasswordPolicy.gone()
        btnChangePassword.isEnabled = false
    }

    private fun tryToEnableNext() {
        val newPass = edtNewPassword.text.toString()
        var errorText = ""

        // Enables the button only if validatePasswordInternally returns empty text for the new
        // password, the current, new and confirm fields are filled, and the confirm text equals
        // the new one. For example, current "x", new "Abcdefg1" and an empty confirm set the
        // mismatch text and keep the button disabled.
        val valid = if (presenter.validatePasswordInternally(newPass).isEmpty()) {
            if (isCurrentFilled() && isNewFilled()) {
                if (isConfirmFilled()) {
                    if (isConfirmMatching(edtNewPassword.text.toString())) true
                    else {
                        errorText = getString(R.string.CREATE_USER_PASSWORDS_NOT_MATCH)
                        false
                    }
                } else {
                    errorText = getString(R.string.CREATE_USER_PASSWORDS_NOT_MATCH)
                    false
                }
            } else {
                false
            }
        } else {
            false
        }
        if(useServerValidation()){
            tilConfirmNewPassword.error = errorText
        }
        btnChangePassword.isEnabled = valid
    }

    private fun tryProcessNext() {
        val password = edtNewPassword.text.toString()
        // The callback reports validity with an error text. On success, the current password is
        // read only if its field is enabled. The validate helper then checks the new and confirm
        // values, with the confirm field passed for its feedback, and changePassword runs only
        // when it returns true. On failure, the error shows under the new-password field.
        presenter.validatePassword(password) { isValid, error ->
            if (isValid) {
                passwordValidatedAs(true)

                // Read and set old password
                if(edtCurrentPassword.isEnabled){
                    val oldPassword = edtCurrentPassword.getText().toString()
                    presenter.setOldPassword(oldPassword)
                }
                val confirmPass = edtConfirmNewPassword.text.toString()
                val passwordsValid = validate(password, confirmPass, edtConfirmNewPassword, resources)
                if (passwordsValid) {
                    presenter.changePassword(password)
                }
            } else {
                passwordValidatedAs(false)
                tilNewPassword.error = error
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the shared watcher from all three fields.
        edtNewPassword.removeTextChangedListener(enableTextWatcher)
        edtConfirmNewPassword.removeTextChangedListener(enableTextWatcher)
        edtCurrentPassword.removeTextChangedListener(enableTextWatcher)
    }

    override fun onOldPasswordProvided(password: String) {
        // The current-password input is hidden and filled, and focus moves to the new password.
        // The setText call also triggers the watcher.
        tilCurrentPassword.gone()
        edtCurrentPassword.setText(password)
        edtNewPassword.requestFocus()
    }

    override fun hideError() {
        super.hideError()
    }

    override fun showError(error: NativeError) {
        // Every error resets focus and indicators. A toast appears only when the native error
        // carries a nonzero message id, which getStringByNativeId resolves to text.
        passwordValidatedAs(false)
        if (error.error.messageId != 0) {
            Toast.makeText(this, getStringByNativeId(error.error.messageId), Toast.LENGTH_LONG).show()
        }
    }

    override fun showProgress() {
        progress.showProgress()
    }

    override fun hideProgress() {
        progress.hideProgress()
    }

    override fun updatePassword() {
        // On API 26 and above, the new password is copied into the masked current field on the UI
        // thread and reported to the autofill service. The flag then makes onStop commit the
        // session. The setText call also runs the shared watcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            runOnUiThread {
                edtCurrentPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                edtCurrentPassword .setText(edtNewPassword.text)
                this.getSystemService(AutofillManager::class.java)?.notifyValueChanged(edtCurrentPassword)

            }
            updatePasswordInOnPause = true
        }
    }

//    BIOMETRIC

    private fun checkBiometricAvailability(autoContinue: Boolean = true) {
        // Biometrics are used only from API 23; below that, only a log entry is written. A
        // non-success hardware status clears the presenter's stored biometric data. With the
        // default autoContinue, the prompt opens when the availability check returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val biometricAvailabilityStatus = BiometricUtils.canAuthenticateWithBiometrics()
            if (biometricAvailabilityStatus == BiometricManager.BIOMETRIC_SUCCESS) {
                if (checkBiometricIconVisibilityConditions() && autoContinue) {
                    openBiometricDialog()
                }
            } else {
                presenter.clearBiometricData()
            }
        } else TytoLogger.e(
            TytoModuleEnum.TytoModule.TytoModuleLogin,
            "LoginActivity.kt checkBiometricAvailabilityBiometric hardware not supported on your Android version.Android API: ${Build.VERSION.SDK_INT}, Device: ${Build.MANUFACTURER} ${Build.MODEL}"
        )
    }

    private fun checkBiometricIconVisibilityConditions(): Boolean {
        // Returns false at once when the current field is disabled. Otherwise availability needs a
        // non-empty username, IV and encrypted password plus a successful hardware check. The
        // visibility toggle is turned off while the field is empty and biometrics are available.
        // For an empty field, BiometricUtils receives a callback that opens the prompt. This runs
        // on every keystroke through the watcher.
        if(!edtCurrentPassword.isEnabled) return false

        val biometricUsername = presenter.biometricUsername
        val biometricEncryptionIv = presenter.biometricEncryptionIv
        val biometricUserPassword = presenter.biometricUserPassword
        val isBiometricAvailable =
            biometricUsername.isNotEmpty() && biometricEncryptionIv.isNotEmpty() && biometricUserPassword.isNotEmpty() && BiometricUtils.canAuthenticateWithBiometrics() == BiometricManager.BIOMETRIC_SUCCESS

        val isPasswordEmpty = edtCurrentPassword.text.isNullOrEmpty()
        tilCurrentPassword.isPasswordVisibilityToggleEnabled = !(isPasswordEmpty && isBiometricAvailable)

        if(isPasswordEmpty) {
            BiometricUtils.checkBiometricIconVisibilityConditions(this, edtCurrentPassword, false) {
                openBiometricDialog()
            }
        }

        return isBiometricAvailable
    }

    private fun openBiometricDialog() {
        val biometricUsername = presenter.biometricUsername
        val biometricEncryptionIv = presenter.biometricEncryptionIv
        val biometricUserPassword = presenter.biometricUserPassword

        // The prompt opens only with all three stored values present; the flag is set first so
        // onStart will not repeat it.
        if (biometricUsername.isNotEmpty() && biometricEncryptionIv.isNotEmpty() && biometricUserPassword.isNotEmpty()) {
            wasBiometricPromptShown = true

            // The stored IV is decoded and used to build a decrypting cipher, which is handed to
            // the prompt.
            val initVector = BiometricUtils.decodeEncryptionIv(presenter.biometricEncryptionIv)
            val cipher = BiometricUtils.getCipherForDecrypt(initVector)

            val promptTitle = getString(R.string.BIOMETRIC_CHANGE_PASSWORD_PROMPT_TITLE, biometricUsername)
            val promptDescription = getString(R.string.BIOMETRIC_LOGIN_PROMPT_SUBTITLE)
            val negativeButtonText = getString(R.string.KEY_CANCEL)

            BiometricUtils.showBiometricPrompt(
                this,
                cipher,
                promptTitle,
                promptDescription,
                "",
                negativeButtonText,
                {
                    // The success value and the stored encrypted password go to decodePassword.
                    // The result fills the current field, which reruns validation through the
                    // watcher.
                    val password = BiometricUtils.decodePassword(it, biometricUserPassword)
                    edtCurrentPassword.setText(password)
                },
                {
                    // Errors are only logged, and the current field keeps its text.
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleLogin, "ChangePasswordActivity.kt openBiometricDialog() showBiometricPrompt error callback: $it")
                })
        }
    }
}
