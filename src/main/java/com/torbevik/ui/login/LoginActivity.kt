/*
 * Runs the login screen: it forwards user input and taps to LoginPresenter and carries out the
 * presenter's View callbacks. onCreate injects dependencies, wires listeners and checks disk space
 * and root status; onStart reports to the presenter and may open the biometric prompt; the first
 * onResume may auto-login or show a notification taken from intent extras. A text watcher keeps
 * the login button and the biometric state in step with both fields. Keyboard show and hide events
 * shift the logo and form by relative offsets, checked against resting positions captured at the
 * first layout. Biometric login decrypts a saved password with an authenticated Cipher and passes
 * it to the same presenter.login call a manual login uses.
 */
package com.torbevik.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.biometric.BiometricManager
import com.scottyab.rootbeer.RootBeer
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.data.UserStorage
import com.torbevik.di.ActivityComponent
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.base.progress.SimpleProgressView
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.disableCopyAndPast
import com.torbevik.ui.helper.dimensToPx
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.postDelay
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.BiometricUtils
import com.torbevik.utils.FileUtil
import javax.crypto.Cipher
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.android.synthetic.main.activity_login.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import nucleus.factory.RequiresPresenter

@RequiresPresenter(LoginPresenter::class)
class LoginActivity : DaggerNucleusAppCompatActivity<LoginPresenter, ActivityComponent>(),
    LoginPresenter.View {

    /**
     * Extra keys are only tested with hasExtra, so their presence matters and not their values;
     * ANIMATION_DURATION is in milliseconds.
     */
    companion object {
        const val ANIMATION_DURATION = 300L
        const val SHOW_NOTIFICATION = "SHOW_NOTIFICATION"
        const val NOTIFICATION_TITLE = "NOTIFICATION_TITLE"
        const val NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE"
        const val SHOULD_TRY_TO_AUTO_LOGIN = "SHOULD_TRY_TO_AUTO_LOGIN"
    }

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var dispatcher: IActionDispatcher

    /**
     * The progress view is built lazily on first access, with the login message already set.
     */
    override val progressView: ProgressView
        get() = progress

    override fun statusBarColor() = StatusBarMode.BRANDED

    private val progress: ProgressView by lazy {
        SimpleProgressView(this).apply { setMessage(R.string.login_progress_message) }
    }
    /**
     * Stays null until showPopupMenu first runs; after that the same menu is reused.
     */
    private var popupMenu: PopupMenu? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only the password is cleared. getIntent keeps returning the launching intent because
        // setIntent is not called here, so later extra checks still read the old extras.
        edtPassword.setText("")
    }

    override fun getActivityScreenKey(): String {
        return "Login" + super.getActivityScreenKey()
    }

    // we want to try and login automatically only the first time the app is opening
    private var triedToAutoLogin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so userStorage and dispatcher are set before any
        // base-class setup uses this instance.
        TorbeVikApplication.appComponent.plus().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        TytoLogger.getTytoLoggerForIOC().enableExternalLoggin = false
        FileUtil.clearOldFiles()
        setEditTextListeners()
        setOnClickListeners()
        setupAnimationListeners()
        // Check and show memory status
        MemoryManager(this, dispatcher).validateDiscSpace()

        checkForRootedDevice()
        presenter.setAppLaunchedThroughManualLogin(false)
    }

    override fun onResume() {
        super.onResume()

        // The flag lives only in this instance and is not saved to the bundle, so a recreated
        // activity tries once more. Setting it before the calls means later resumes skip both
        // steps.
        if (triedToAutoLogin) return
        triedToAutoLogin = true
        tryToAutoLogin()
        tryToShowNotification()
    }

    override fun onPause() {
        super.onPause()
        presenter.patientsController.setPNDefaultHandler()
    }

    override fun onStop() {
        super.onStop()
        // The block runs 800 ms later, even after the activity has stopped. On API 26+ it commits
        // the autofill session only when a user is logged in, so credentials are never offered for
        // saving after a failed attempt.
        postDelay({
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && presenter.isUserLoggedIn()) {
                this.getSystemService(AutofillManager::class.java)?.commit()
            }
        }, 800L)
    }

    private fun tryToAutoLogin() {
        // Any value under SHOULD_TRY_TO_AUTO_LOGIN, even false, starts an auto-login attempt.
        if (intent.hasExtra(SHOULD_TRY_TO_AUTO_LOGIN)) {
            presenter.tryToAutoLogin()
        }
    }

    private fun tryToShowNotification() {
        if (intent.hasExtra(SHOW_NOTIFICATION)) {
            // A missing title or message falls back to an empty string. The notification is shown
            // whenever SHOW_NOTIFICATION is present.
            val title =
                if (intent.hasExtra(NOTIFICATION_TITLE)) intent.extras!![NOTIFICATION_TITLE] as String else ""
            val message =
                if (intent.hasExtra(NOTIFICATION_MESSAGE)) intent.extras!![NOTIFICATION_MESSAGE] as String else ""
            presenter.showNotification(title, message)
        }
    }

    private fun checkForRootedDevice() {
        // show root device warning dialog only once
        if (userStorage.shouldShowRootAlert()) {
            // Check if we're running on a rooted device.
            val rootbeer = RootBeer(this)
            val isRooted = rootbeer.isRooted
            if (isRooted) {
                userStorage.setShowedRootAlert()
                val alertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_root_device_found)
                    .setMessage(R.string.dialog_message_root_device_found)
                    .setPositiveButton(R.string.KEY_OK) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .create()
                alertDialog.show()
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleLogin, "checkForRootedDevice FAILL")
            } else {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleLogin, "checkForRootedDevice PASS")
            }
        }
    }

    private fun setEditTextListeners() {
        edtUserName.addTextChangedListener(textWatcher)
        edtPassword.addTextChangedListener(textWatcher)

        // Done on the keyboard logs in only when the button is enabled, meaning both fields are
        // non-blank. Returning false lets the framework still run its default handling for the
        // action.
        edtPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (btnLogin.isEnabled) {
                    btnLogin.performClick()
                }
            }
            return@setOnEditorActionListener false
        }

        // disable copy and paste
        (edtPassword as TextView).disableCopyAndPast()
    }

    private fun setOnClickListeners() {
        txtForgotPassword.onClick {
            presenter.openForgotPassword()
        }

        imgHelp.onClick { presenter.openAboutUs() }
        termsOfUse.onClick { presenter.openTermsOfUse() }
        privacyPolicy.onClick { presenter.openPrivacyPolicy() }

        btnLogin.onClick {
            // Templates turn the Editable contents into plain Strings before they reach the
            // presenter.
            val username = "${edtUserName.text}"
            val password = "${edtPassword.text}"
            presenter.login(username, password)
        }

        signUpBtn.setOnClickListener {
            presenter.openSignUp()
        }
    }

    private fun setupAnimationListeners() {
        // The resource flag decides whether keyboard events animate at all; without it yOrigin is
        // still filled but never used.
        if (isShowLoginAnimation()) {
            KeyboardVisibilityEvent.setEventListener(
                this,
                object : KeyboardVisibilityEventListener {
                    override fun onVisibilityChanged(isKeyboardOpen: Boolean) {
                        animateLogo(isKeyboardOpen)
                        animatePanel(isKeyboardOpen)
                    }
                })
        }

        // The listener removes itself on its first call, so yOrigin holds each view's resting y
        // from before any keyboard shift. Positions read on later layouts could already include an
        // offset.
        content_login_activity.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                content_login_activity.viewTreeObserver.removeOnGlobalLayoutListener(this)
                yOrigin[imgLogo] = imgLogo.y
                yOrigin[tilUserName] = tilUserName.y
                yOrigin[tilPassword] = tilPassword.y
                yOrigin[txtForgotPassword] = txtForgotPassword.y
                yOrigin[btnLogin] = btnLogin.y
                yOrigin[signUpBtn] = signUpBtn.y
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val mockLoginApiType =
            if (intent.getStringExtra("login_with_app")?.toIntOrNull() ?: 0 != 0) true else false
        presenter.onStart(mockLoginApiType)
        // Once a prompt has actually opened, later onStart calls, such as returning from the
        // prompt, do not open it again.
        if (!wasBiometricPromptShown)
            checkBiometricAvailability()
    }

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun onDestroy() {
        super.onDestroy()
        progressView.hideProgress()
    }

    // disabling the back button on the android native login screen
    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing the activity, so the
        // screen stays alive.
        moveTaskToBack(true)
    }

    override fun shouldCheckInternetConnection() = false

    override fun shouldRegisterService() = false

    /**
     * Runs on every edit in either field. Blank text like "   " counts as empty, so such a
     * username keeps the button disabled. Each change also refreshes the biometric toggle and icon
     * state.
     */
    private val textWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            btnLogin.isEnabled =
                // Patient can type space on his phone number
                edtUserName.text?.isNotBlank() == true && edtPassword.text?.isNotBlank() == true
            checkBiometricIconVisibilityConditions()
        }
    }

    override fun setUsername(username: String?) {
        edtUserName.setTextMoveCursor(username)
    }

    override fun setPassword(password: String?) {
        edtPassword.setTextMoveCursor(password)
    }

    override fun updateLoginControlls(show: Boolean) {
        // GONE also removes the views from layout, so the remaining views can move.
        val visibility = if (show) View.VISIBLE else View.GONE
        edtUserName.visibility = visibility
        tilPassword.visibility = visibility
        txtForgotPassword.visibility = visibility
        btnLogin.visibility = visibility
        signUpBtn.visibility = visibility
    }

    override fun bundle(): Bundle? = intent.extras

    override fun onLoginSuccess(response: String?) {
        hideKeyboard()
    }

    /**
     * Resting y per animated view. It is empty until the first layout pass, and isCanAnimate
     * refuses any view missing here.
     */
    private val yOrigin = HashMap<View, Float>()

    // We always display a BioMeticDialog when it is possible
    private fun checkBiometricAvailability(promptToConnect: Boolean = true) {

        // Below API 23 the method only logs and returns, so saved biometric data is neither used
        // nor cleared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TytoLogger.e(
                TytoModuleEnum.TytoModule.TytoModuleLogin,
                "LoginActivity.kt checkBiometricAvailabilityBiometric hardware " +
                        "not supported on your Android version." +
                        "Android API: ${Build.VERSION.SDK_INT}, " +
                        "Device: ${Build.MANUFACTURER} ${Build.MODEL}"
            )
            return
        }

        // Any status other than success, for example no enrolled biometrics, clears the saved
        // biometric data through the presenter.
        when (BiometricUtils.canAuthenticateWithBiometrics()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                // Checking whether there is a saved data
                // stored in SharedPreferences to perform the auth request against
                // and also checking whether a fingerprint sensor has been set up
                if (checkBiometricIconVisibilityConditions() &&
                    !presenter.isRestartedByLanguageChangeForBio() &&
                    promptToConnect
                ) {
                    openBiometricDialog()
                }
            }
            else -> {
                // no usable biometric device, so the saved biometric data is dropped
                presenter.clearBiometricData()
            }
        }
    }

    /**
     * Reports whether biometric login is possible: saved username, IV and encrypted password are
     * all non-empty and the biometric status is success. It also updates the UI on each call.
     * Example: empty password with biometrics set up disables the visibility toggle; typing "a"
     * enables it again.
     */
    private fun checkBiometricIconVisibilityConditions(): Boolean {
        val username: String = presenter.biometricUsername
        val iv: String = presenter.biometricEncryptionIv
        val encryptedSavedPass: String = presenter.biometricUserPassword

        val isBiometricSetUp = (username.isNotEmpty() && iv.isNotEmpty() &&
                encryptedSavedPass.isNotEmpty() &&
                BiometricUtils.canAuthenticateWithBiometrics() == BiometricManager.BIOMETRIC_SUCCESS)

        val isPasswordEditTextEmpty = edtPassword.text?.isEmpty() ?: true
        tilPassword.isPasswordVisibilityToggleEnabled = !isPasswordEditTextEmpty || !isBiometricSetUp

        if (isPasswordEditTextEmpty) {
            // Only an empty password field is handed to BiometricUtils, with openBiometricDialog
            // as the callback.
            BiometricUtils.checkBiometricIconVisibilityConditions(
                this,
                edtPassword,
                true) { openBiometricDialog() }
        }
        return isBiometricSetUp
    }

    private var wasBiometricPromptShown = false
    private fun openBiometricDialog() {
        val username: String = presenter.biometricUsername
        val iv: String = presenter.biometricEncryptionIv
        val encryptedSavedPass: String = presenter.biometricUserPassword

        // Guard against incomplete saved data, since the IV and ciphertext are both needed to
        // decrypt.
        if (username.isEmpty() || iv.isEmpty() || encryptedSavedPass.isEmpty()) return

        // Set before the prompt opens, so a cancelled or failed prompt still blocks the automatic
        // reopen in onStart.
        wasBiometricPromptShown = true

        // The Cipher is set up for decryption with the saved IV. After authentication the callback
        // receives it unlocked and decrypts the stored password.
        BiometricUtils.showBiometricPrompt(
            this,
            BiometricUtils.getCipherForDecrypt(
                BiometricUtils.decodeEncryptionIv(
                    presenter.biometricEncryptionIv
                )
            ),
            getString(R.string.BIOMETRIC_LOGIN_PROMPT_TITLE, username),
            getString(R.string.BIOMETRIC_LOGIN_PROMPT_SUBTITLE),
            "",
            getString(R.string.KEY_CANCEL),
            { authenticatedCipher: Cipher ->
                val password =
                    BiometricUtils.decodePassword(
                        authenticatedCipher,
                        encryptedSavedPass
                    )

                // The decrypted password follows the same login path as manual entry.
                presenter.login(username, password)
            },
            { error: String ->
                TytoLogger.e(
                    TytoModuleEnum.TytoModule.TytoModuleLogin,
                    "LoginActivity.kt openBiometricDialog() showBiometricPrompt error callback: $error"
                )
            })
    }

    /**
     * The menu is created and inflated only once. Item ids other than about and help do nothing,
     * but the click still counts as handled.
     */
    private fun showPopupMenu() {
        if (popupMenu == null) {
            popupMenu = PopupMenu(this, imgHelp, Gravity.END, 0, R.style.LoginPopupMenu)
            popupMenu?.apply {
                this.inflate(R.menu.login_popup)
                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.popup_menu_item_about -> presenter.openAboutUs()
                        R.id.popup_menu_item_help -> presenter.openHelp()
                    }
                    return@setOnMenuItemClickListener true
                }
            }
        }
        popupMenu?.show()
    }

    /**
     * With the keyboard open the logo moves up by the dimension, shrinks to 0.6 and fades out;
     * when the keyboard closes these steps are reversed. translationYBy is relative, so the
     * isCanAnimate check keeps repeated events from stacking offsets.
     */
    private fun animateLogo(show: Boolean) {
        val transitionYBy = transitionYBy(show, dimensToPx(this, R.dimen.login_logo_transition).toFloat())

        if (!isCanAnimate(imgLogo, transitionYBy, show)) {
            return
        }

        imgLogo.animate().apply {
            translationYBy(transitionYBy)
            scaleY(scaleFactor(show))
            scaleX(scaleFactor(show))
            duration = ANIMATION_DURATION
            alpha(if (show) 0f else 1f)
            start()
        }
    }

    private fun animatePanel(show: Boolean) {
        val transitionYBy = transitionYBy(show, dimensToPx(this, R.dimen.login_view_transition).toFloat())

        // btnLogin stands in for the whole panel; all five views move by the same delta.
        if (!isCanAnimate(btnLogin, transitionYBy, show)) {
            return
        }

        animateCollapse(tilUserName, transitionYBy)
        animateCollapse(tilPassword, transitionYBy)
        animateCollapse(txtForgotPassword, transitionYBy)
        animateCollapse(btnLogin, transitionYBy)
        animateCollapse(signUpBtn, transitionYBy)
    }

    /**
     * Opening is allowed only when the view is at rest and the delta is upward; closing only when
     * adding the delta returns it to rest. Example: resting y 500, shift 120: open at 500 moves it
     * to 380; close gives 380+120=500, allowed; a second close at 500 would give 620, refused.
     */
    private fun isCanAnimate(view: View, delta: Float, isKeyBoardOpen: Boolean): Boolean {
        if (!yOrigin.containsKey(view)) return false

        if (isKeyBoardOpen) {
            if (isDeltaLessThan1(yOrigin[view]!!, view.y) && delta < 0) return true
        }

        if (!isKeyBoardOpen) {
            if (isDeltaLessThan1(yOrigin[view]!!, view.y + delta)) return true
        }

        return false
    }

    /**
     * The 1-pixel tolerance absorbs float rounding in view positions.
     */
    private fun isDeltaLessThan1(a: Float, b: Float) = (abs(a - b) < 1)

    private fun animateCollapse(view: View, yShift: Float) {
        view.animate()
            .translationYBy(yShift)
            .setDuration(ANIMATION_DURATION)
            .start()
    }

    /**
     * As a resource boolean, the value can differ by device configuration.
     */
    private fun isShowLoginAnimation() = resources.getBoolean(R.bool.should_animate_upon_keyboard)

    private fun scaleFactor(show: Boolean) = if (show) 0.6f else 1f

    /**
     * Screen y grows downward, so a negative shift moves views up when the keyboard appears.
     */
    private fun transitionYBy(show: Boolean, by: Float) = if (show) -by else by
}
