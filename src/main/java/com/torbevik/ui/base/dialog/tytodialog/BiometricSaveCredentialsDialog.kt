/*
 * Offers, after a login, to store the user's password encrypted under a biometric key, or moves
 * the flow on when that offer does not apply. show() and onCreate() both inject the dependencies
 * once and run showShowBiometricAlert() to decide. onCreate() then runs
 * checkBiometricAvailability(), which takes the password out of storageHelper's RAM field, picks
 * the save or update text and wires the buttons. A successful biometric prompt encrypts the
 * password, stores it with the username and IV, and advances the controller's navigation;
 * skipFlow() advances it without saving. All persistent state is read and written through
 * storageHelper.
 */
package com.torbevik.ui.base.dialog.tytodialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricManager
import androidx.constraintlayout.widget.ConstraintLayout

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.BiometricSaveCredentialsDialogController
import com.torbevik.generated.StorageHelper
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.BiometricUtils
import com.torbevik.utils.RingtoneHelper

import javax.inject.Inject

class BiometricSaveCredentialsDialog(context: Context, item : TytoDialogItem, dispatcher: IActionDispatcher, ringtoneHelper: RingtoneHelper) : TytoBaseAlertDialog(context, item, dispatcher, ringtoneHelper) {
    /**
     * Keeps injection to one run, since either show() or onCreate() may be the first to need the
     * injected fields.
     */
    private var wasInit = false
    /**
     * State of the dont-ask-again box: false at start, flipped on each tap in initCheck(), and
     * read only by the cancel button.
     */
    private var isDontAskAgainCheckboxChecked = false
    /**
     * Inflated once per dialog; every findViewById below searches inside this view.
     */
    private val bioView = layoutInflater.inflate(R.layout.dialog_biometric_save_credentials, null)

    @Inject
    lateinit var storageHelper: StorageHelper

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var biometricSaveCredentialsDialogController: BiometricSaveCredentialsDialogController

    init {
        // Branding is applied to the inflated layout before it becomes the dialog's content.
        BrandingHelper.instance.applyBranding(bioView)
        setView(bioView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!wasInit) {
            wasInit = true
            // Must run before showShowBiometricAlert(), which reads the lateinit storageHelper;
            // without it that access would throw.
            TorbeVikApplication.appComponent.plus().inject(this)
        }

        // Evaluated again after show() already ran it; its reads change storage (see
        // isRestartedByLanguageChangeForBio and getBiometricEnabled), so this result can differ
        // from the first.
        if (!showShowBiometricAlert()) {
            skipFlow()
            return
        }

        // Initial check for biometric availability
        checkBiometricAvailability()
    }

    override fun show() {
        if (!wasInit) {
            wasInit = true
            TorbeVikApplication.appComponent.plus().inject(this)
        }

        if (!showShowBiometricAlert()) {
            skipFlow()
            return
        }


        // Only reached when the dialog is wanted; Dialog.show() calls onCreate() on the first
        // show, which repeats the decision and fills the view.
        super.show()
    }

    private fun showShowBiometricAlert(): Boolean {
        val needToSaveCredentials: Boolean
        // Short-circuit: isRestartedByLanguageChangeForBio() runs only when the manual-login flag
        // is false, and it then sets that flag to true, so a later call passes this check through
        // its first operand.
        if (getAppLaunchedThroughManualLogin() || isRestartedByLanguageChangeForBio()) {
            // Get previously saved values
            val savedName = getBiometricUsername()

            // Get the values used in this login attempt
            val username = getUsername()
            // Read before the RAM check: when biometricEnabled is false this also clears the RAM
            // password, so isUserConfigured comes out false and the method returns false.
            val biometricDontAskAgain = getBiometricEnabled()

            val isUserConfigured = username.isNotEmpty() && hasUserPasswordInRAM()
            needToSaveCredentials = if (isUserConfigured) {
                // check if device support biometric authentication
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return false
                }
                // Device is configured to enable Biometric
                if (BiometricUtils.canAuthenticateWithBiometrics() != BiometricManager.BIOMETRIC_SUCCESS) {
                    return false
                }
                //Check that the biometric dontAskAgain toggle enabled or not.
                if(biometricDontAskAgain.not()){
                    return false
                }
                // Example: username userA with saved userA and an empty saved password gives true;
                // saved userA with a stored password gives false; saved userB gives true whatever
                // is stored.
                if (username == savedName) {
                    // Same user: show only if no biometric password is saved yet
                    getBiometricUserPassword().isEmpty()

                } else {
                    // Different user: credentials have to be saved
                    true
                }
            } else {
                // Not fully configured user
                false
            }
        } else {
            // Not a manual login: clear the saved biometric credentials
            saveBiometricUserCredentials("", "", "")
            return false
        }
        return needToSaveCredentials
    }

    private fun initCheck() {
        // The whole row is the touch target, not only the check icon.
        bioView?.findViewById<ConstraintLayout>(R.id.cl_dont_ask_again_checkbox)?.onClick {
            isDontAskAgainCheckboxChecked = isDontAskAgainCheckboxChecked.not()
            // Example: unchecked at start, the first tap sets true and shows the tick, the second
            // sets false and clears it.
            check(isDontAskAgainCheckboxChecked)
        }
    }

    private fun check(checked: Boolean) {
        val brandingHelper = BrandingHelper.instance
        bioView?.findViewById<ImageView>(R.id.iv_dont_ask_again_check)?.let { wrappedView ->
            if (checked) {
                wrappedView.setImageResource(R.drawable.ic_check_18dp)
                brandingHelper.applyBranding(wrappedView)
                wrappedView.setBackgroundResource(R.drawable.ic_check_box_selected_background)
                // Falls back to the app's primary color when branding defines no colorBranding.
                val color = brandingHelper.getColor("colorBranding") ?: wrappedView.resources.getColor(R.color.colorPrimary)
                brandingHelper.setBackgroundTint(wrappedView, color)
            } else {
                wrappedView.setImageBitmap(null)
                wrappedView.setBackgroundResource(R.drawable.ic_check_box_not_selected_background)
                // Removes the tint set by the checked state so the unselected background keeps its
                // own colors.
                wrappedView.backgroundTintList = null
            }
        }
    }

    /**
     * Shows the save or update view when a username and a password from the current login are present
     * and the device can authenticate with biometrics; otherwise the flow continues without the dialog.
     *
     * @param autoContinue Not used. Defaults to false.
     */
    private fun checkBiometricAvailability(autoContinue: Boolean = false) {
        // user name and the password of the current login (the password is cleared from RAM here)
        val username = getUsername()
        // From here the RAM field is empty; the password lives only in this local and in the save
        // click's closure.
        val currentPassword = getUserPasswordInRAM()

        // previously saved biometric credentials
        val biometricUsername = getBiometricUsername()

        // Empty means no encrypted password is stored for the saved biometric user.
        val userPasswordNotSaved = getBiometricUserPassword().isEmpty()

        // Repeats the configuration check against the password just taken from RAM, not against
        // the storage field.
        val isUserConfigured = username.isNotEmpty() && currentPassword.isNotEmpty()

        // Without username and password of the current login there is nothing to save
        if (!isUserConfigured) {
            skipFlow()
            return
        }

        // check if device support biometric authentication
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            skipFlow()
            return
        }

        if (BiometricUtils.canAuthenticateWithBiometrics() != BiometricManager.BIOMETRIC_SUCCESS) {
            skipFlow()
            return
        }

        // Default description is the save dialog one
        bioView?.findViewById<TextView>(R.id.tv_biometric_description)?.let {
            it.text = context.getString(R.string.BIOMETRIC_SAVE_DIALOG_DESCRIPTION)
        }

        // Differing usernames include an empty saved username, so a first-time user gets the save
        // view and the old credentials are cleared.
        if (username != biometricUsername) {
            // Another user or no saved user: clear previously saved values and show the save view
            saveBiometricUserCredentials("", "", "")
            initCheck()
            bioView?.findViewById<ConstraintLayout>(R.id.cl_biometric)?.visible()
            // Swaps the progress bar for the biometric content.
            bioView?.findViewById<ProgressBar>(R.id.progressBar)?.gone()
        } else if (username == biometricUsername && userPasswordNotSaved) {
            // Same user without a saved password: show the update view
            bioView?.findViewById<TextView>(R.id.tv_biometric_description)?.let {
                it.text = context.getString(R.string.BIOMETRIC_UPDATE_DIALOG_DESCRIPTION)
            }
            initCheck()
            bioView?.findViewById<ConstraintLayout>(R.id.cl_biometric)?.visible()
            bioView?.findViewById<ProgressBar>(R.id.progressBar)?.gone()
        } else {
            // Same user with a password already stored: there is nothing to save.
            skipFlow()
        }

        // Set OnClickListener for the save button
        bioView?.findViewById<TextView>(R.id.tv_save)?.apply {
            // Captures username and currentPassword from this call, the only remaining copy of the
            // password after the RAM field was cleared.
            onClick {
                val title = context.getString(R.string.BIOMETRIC_SAVE_PROMPT_TITLE, username)
                val subtitle = context.getString(R.string.BIOMETRIC_SAVE_PROMPT_SUBTITLE)
                val description = ""
                trySaveUserCredentials(username, currentPassword, title, subtitle, description)
            }
        }

        // Set OnClickListener for the cancel button
        bioView?.findViewById<TextView>(R.id.tv_cancel)?.apply {
            onClick {
                if (isDontAskAgainCheckboxChecked) {
                    // Turns biometricEnabled off, so later runs of showShowBiometricAlert() return
                    // false and drop the RAM password.
                    setBiometricDontAskAgain()
                }
                skipFlow()
            }
        }

    }

    private fun trySaveUserCredentials(username: String, passwordToEncrypt: String, title: String, subtitle: String, description: String) {
        // The prompt is shown on the current activity rather than the dialog context; when none is
        // available nothing happens and the dialog stays open.
        val activity = TorbeVikApplication.instance.activityMonitor.getActivityContext()
        activity?.let {
            // The cipher from getCipherForEncrypt() is passed to the prompt and comes back
            // authenticated in success, which encrypts the password bytes and stores ciphertext
            // and IV as Base64 without line breaks (a 16-byte ciphertext becomes 24 characters).
            // On fail the error is only logged and the dialog stays open, so save can be tapped
            // again with the captured password.
            BiometricUtils.showBiometricPrompt(
                context = it,
                cipher = BiometricUtils.getCipherForEncrypt(),
                title = title,
                subtitle = subtitle,
                description = description,
                cancel = context.getString(R.string.KEY_CANCEL),
                success = { authenticatedCipher ->
                    // Save the username and encrypted password
                    val biometricEncryptionIv = Base64.encodeToString(authenticatedCipher.iv, Base64.NO_WRAP)
                    val encryptedPassword = authenticatedCipher.doFinal(passwordToEncrypt.toByteArray())
                    val biometricEncryptedPassword = Base64.encodeToString(encryptedPassword, Base64.NO_WRAP)
                    saveBiometricUserCredentials(username, biometricEncryptedPassword, biometricEncryptionIv)
                    // navigate to the next dialog
                    biometricSaveCredentialsDialogController.navigation().next()
                    // show Toast
                    Toast.makeText(context, R.string.BIOMETRIC_SAVE_CALLBACK_SUCCESS_DESCRIPTION, Toast.LENGTH_LONG).show()
                    // close biometric save credentials dialog
                    dismiss()
                },
                fail = { errorMessage ->
                    // Log the failure
                    TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleLogin, "PatientListFragment.kt trySaveUserCredentials() showBiometricPrompt error callback: $errorMessage")
                }
            )
        }
    }

    /**
     * Advances the controller before dismissing, the same order as the success path.
     */
    private fun skipFlow() {
        biometricSaveCredentialsDialogController.navigation().next()
        dismiss()
    }

    private fun getUsername(): String {
        return storageHelper.username
    }

    /**
     * Checks presence without clearing, unlike getUserPasswordInRAM().
     */
    private fun hasUserPasswordInRAM(): Boolean {
        return storageHelper.userPasswordInRAM.isNotEmpty()
    }

    private fun getUserPasswordInRAM(): String {
        // Reads then clears, so a second call returns an empty string.
        val userPasswordInRAM = storageHelper.userPasswordInRAM
        clearUserPasswordFromRAM()
        return userPasswordInRAM
    }

    private fun clearUserPasswordFromRAM() {
        storageHelper.userPasswordInRAM = ""
    }

    private fun getBiometricUsername(): String {
        return storageHelper.biometricUsername
    }

    private fun getBiometricUserPassword(): String {
        return storageHelper.biometricUserPassword
    }

    /**
     * Returns the Base64 IV written by saveBiometricUserCredentials().
     */
    private fun getBiometricEncryptionIv(): String {
        return storageHelper.biometricEncryptionIv
    }

    private fun getBiometricEnabled(): Boolean {
        val biometricEnabled = storageHelper.biometricEnabled
        // A disabled flag also drops the RAM password, so it is not kept once biometrics are
        // turned off.
        if(biometricEnabled.not()){
            clearUserPasswordFromRAM()
        }
        return biometricEnabled
    }

    private fun getAppLaunchedThroughManualLogin(): Boolean {
        return storageHelper.appLaunchedThroughManualLogin
    }

    private fun isRestartedByLanguageChangeForBio(): Boolean {
        // Sets the manual-login flag as a side effect of this read.
        storageHelper.appLaunchedThroughManualLogin = true
        val isRestarted = storageHelper.isRestartedByLanguageChangeForBio()
        // Resets the restart flag, so a restart is reported true at most once.
        storageHelper.setRestartedByLanguageChangeForBio(false)
        return isRestarted
    }

    /**
     * Called with three empty strings to clear the stored biometric credentials; otherwise
     * password and IV arrive as Base64 text.
     */
    private fun saveBiometricUserCredentials(username: String, userPassword: String, encryptionIv: String) {
        storageHelper.biometricUsername = username
        storageHelper.biometricUserPassword = userPassword
        storageHelper.biometricEncryptionIv = encryptionIv
    }


    private fun setBiometricDontAskAgain() {
        // false is what the dont-ask-again choice stores; getBiometricEnabled() reports it and
        // showShowBiometricAlert() then stops.
        storageHelper.biometricEnabled = false
    }
}
