/*
 * Lets the user pick and confirm a password during registration, with live rule feedback and a
 * Next button that is enabled only when the checks allow it. Each edit in either field pushes text
 * into a BehaviorSubject. After 500 ms without input, validateInputs runs on the main thread and
 * redraws the indicators and the enabled state. validateInputs uses either a server regex, or
 * three built-in rules plus a match indicator. Next, or Done on the repeat field, runs
 * asynchronous presenter validation behind a progress view, then stores both values in the
 * presenter and advances.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.view.View
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.core.extensions.safeDispose
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.Layout
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.progress.DelayedProgressView
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.helper.ivtvSetError
import com.torbevik.ui.helper.ivtvSetNeutral
import com.torbevik.ui.helper.ivtvSetOk
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import com.torbevik.ui.helper.validate
import com.torbevik.ui.helper.visible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_select_password.view.*
import nucleus.factory.RequiresPresenter

@Layout(layoutRes = R.layout.fragment_select_password)
@RequiresPresenter(SelectPasswordPresenter::class)
class SelectPasswordFragment : NavigationFragment<SelectPasswordPresenter, FragmentComponent>(),
    SelectPasswordPresenter.View {

    /**
     * Lazy because it needs context!!, which exists only while attached; it is first built when
     * Next is pressed.
     */
    private val progress: ProgressView by lazy {
        DelayedProgressView(context!!).apply {
            setMessage(R.string.select_password_registration_password_validation_dialog_body)
        }
    }

    private var passwordInputDisposable: Disposable? = null

    /**
     * Acts only as a trigger: the subscriber ignores the emitted string and validateInputs reads
     * both fields directly.
     */
    private val passwordInputSubject: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Attached to both fields, so edits in either one restart the debounce and clear the password
     * field's error.
     */
    private val enableTextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            passwordInputSubject.onNext(s.toString())
            requireView().tilPassword.error = null
        }
    }

    /**
     * Clears only the repeat field's error, and only on edits to the repeat field.
     */
    private val repeatErrorTextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            requireView().tilRepeatPassword.error = null
        }
    }

    /**
     * Text is restored before the watchers are attached, so restoring it does not emit into the
     * subject.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.trackImpression()

        // Editable mode labels the button 'Save'.
        if (presenter.isEditableMode) {
            requireView().nextBtn.setText(R.string.KEY_SAVE)
        }

        requireView().edtPassword.setTextMoveCursor(presenter.password)
        requireView().edtRepeatPassword.setTextMoveCursor(presenter.confirmPassword)

        // Draws the indicators once for the restored text, since the debounced path only fires
        // after an edit.
        validateInputs()

        requireView().edtPassword.addTextChangedListener(enableTextWatcher)
        requireView().edtRepeatPassword.addTextChangedListener(enableTextWatcher)
        requireView().edtRepeatPassword.addTextChangedListener(repeatErrorTextWatcher)

        // Rapid typing collapses into one validation 500 ms after the last keystroke. debounce
        // emits on a background scheduler, so observeOn moves the view work back to the main
        // thread.
        passwordInputDisposable = passwordInputSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                validateInputs()
            }

        // Done acts only when Next is enabled, so the keyboard cannot bypass the checks.
        requireView().edtRepeatPassword.onKeyboardDoneClicked {
            if (requireView().nextBtn.isEnabled) {
                requireView().nextBtn.performClick()
            }
        }

        requireView().nextBtn.onClick { tryProcessNext() }
        val passwordPolicy = presenter.getPasswordPolicy()
        // An empty policy keeps whatever text the layout already holds.
        if (passwordPolicy.isNotEmpty()) {
            requireView().tvPasswordPolicy.text = passwordPolicy
        }

        requireView().edtPassword.requestFocus()
        showKeyboard(requireView().edtPassword)
    }

    /**
     * The progress view is shown before the asynchronous callback, and passwordValidatedAs hides
     * it on both the valid and invalid paths.
     */
    private fun tryProcessNext() {
        val tempPassword = requireView().edtPassword.text.toString()
        progress.showProgress()

        presenter.validatePassword(tempPassword) { isValid, message ->
            if (isValid) {
                passwordValidatedAs(true)
                val tempConfPassword = requireView().edtRepeatPassword.text.toString()
                // The second check compares the password with the repeat field via the validate
                // helper; the repeat field is passed so the helper can act on it.
                if (validate(
                        tempPassword,
                        tempConfPassword,
                        requireView().edtRepeatPassword,
                        resources
                    )
                ) {
                    presenter.trackNext()
                    // The presenter receives the values only after both checks pass, and before
                    // next() reads them.
                    presenter.password = tempPassword
                    presenter.confirmPassword = tempConfPassword
                    presenter.next()
                    hideKeyboard()
                } else {
                    presenter.trackError(requireView().tilPassword.error.toString())
                }
            } else {
                passwordValidatedAs(false)
                // A blank server message falls back to the generic rule text, so a rejection never
                // leaves the field without an error.
                if (message.isNotEmpty()) {
                    requireView().tilPassword.error = message
                } else {
                    requireView().tilPassword.error =
                        getString(R.string.KEY_REGISTRATION_PASSWORD_VALIDATION_RULE)
                }
            }
        }
    }

    /**
     * Removes the watchers and disposes the subscription so no debounced validation calls
     * requireView after the view is destroyed.
     */
    override fun onDestroyView() {
        requireView().edtRepeatPassword.removeOnFocusChangeListener(null)

        requireView().edtPassword.removeTextChangedListener(enableTextWatcher)
        requireView().edtRepeatPassword.removeTextChangedListener(enableTextWatcher)
        requireView().edtRepeatPassword.removeTextChangedListener(repeatErrorTextWatcher)

        passwordInputDisposable?.safeDispose()
        passwordInputDisposable = null
        super.onDestroyView()
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent
            .plus()
            .plus()
    }

    /**
     * Runs after the presenter's verdict: hides progress, returns focus to the password field on
     * failure, and redraws the indicators for the current text.
     */
    private fun passwordValidatedAs(isValid: Boolean) {
        passwordHasChecked()
        if (!isValid) {
            requireView().edtPassword.requestFocus()
        }
        validateInputs()
    }

    private fun passwordHasChecked() {
        progress.hideProgress()
    }

    /**
     * The server regex is used only when the presenter does not ask for the default rules and the
     * expression is non-empty; otherwise the built-in checklist applies.
     */
    private fun useServerValidation() = (!presenter.useDefaultPasswordValidationExpression() &&
        presenter.getPasswordValidationExpression().isNotEmpty())

    private fun validateInputs() {
        if (useServerValidation()) {
            validateInputsForServerValidationExpression()
        } else {
            validateInputsForDefaultValidationExpression()
            validatePasswordsMatch()
        }
    }

    /**
     * Neutral only when both fields are empty. If exactly one is empty, the texts differ and the
     * indicator shows an error. For example, "Abc12345" against "Abc1234" also shows an error. The
     * repeat block is made visible on every call.
     */
    private fun validatePasswordsMatch() {

        if (requireView().edtPassword.text.isNullOrEmpty() && requireView().edtRepeatPassword.text.isNullOrEmpty()) {
            ivtvSetNeutral(requireView().iv_passwords_match, requireView().tv_passwords_match)
        } else {
            if ((requireView().edtPassword.text.toString()) != requireView().edtRepeatPassword.text.toString()) {
                ivtvSetError(requireView().iv_passwords_match, requireView().tv_passwords_match)
            } else {
                ivtvSetOk(requireView().iv_passwords_match, requireView().tv_passwords_match)
            }
        }

        if (!requireView().cl_repeat_password_validation.isVisible) {
            requireView().cl_repeat_password_validation.visible()
        }
    }

    /**
     * Server path: the built-in checklist is always hidden here, and an empty password hides the
     * policy and disables Next.
     */
    private fun validateInputsForServerValidationExpression() {
        val tempPassword = requireView().edtPassword.text.toString()
        if (tempPassword.isEmpty()) {
            hideValidationMessages()
        } else {
            requireView().cl_password_validation.gone()
            try {
                // The expression is compiled on every call, and matches requires the whole
                // password to fit it.
                val passwordRegex = Regex(presenter.getPasswordValidationExpression())
                if (passwordRegex.matches(tempPassword)) {
                    requireView().tvPasswordPolicy.gone()
                    requireView().nextBtn.isEnabled =
                        !requireView().edtPassword.text.isNullOrBlank() &&
                        !requireView().edtRepeatPassword.text.isNullOrBlank() &&
                        tempPassword == requireView().edtRepeatPassword.text.toString()
                } else {
                    requireView().tvPasswordPolicy.visible()
                    requireView().nextBtn.isEnabled = false
                }
            } catch (ex: Exception) {
                requireView().tilPassword.error = "Regex exception!"
                requireView().nextBtn.isEnabled =
                    !requireView().edtPassword.text.isNullOrBlank() &&
                    !requireView().edtRepeatPassword.text.isNullOrBlank() &&
                    tempPassword == requireView().edtRepeatPassword.text.toString()
            }
            // Validate that repeat and password are equal
            val confirmPass = if (!requireView().edtPassword.text.isNullOrBlank() &&
                !requireView().edtRepeatPassword.text.isNullOrBlank() &&
                tempPassword != requireView().edtRepeatPassword.text.toString()
            ) {
                getString(R.string.CREATE_USER_PASSWORDS_NOT_MATCH)
            } else ""
            requireView().tilRepeatPassword.error = confirmPass
        }
    }

    /**
     * Default path: an empty password shows all three rules as neutral. hideValidationMessages
     * runs first to disable Next and hide the policy, then the checklist is shown again.
     */
    private fun validateInputsForDefaultValidationExpression() {
        val tempPassword: CharSequence =
            requireView().edtPassword.text.toString()
        if (tempPassword.isEmpty()) {
            hideValidationMessages()
            requireView().cl_password_validation.visible()

            ivtvSetNeutral(
                requireView().iv_password_upper_lower,
                requireView().tv_password_upper_lower
            )
            ivtvSetNeutral(
                requireView().iv_password_numbers_or_symbols,
                requireView().tv_password_numbers_or_symbols
            )
            ivtvSetNeutral(
                requireView().iv_password_8_characters,
                requireView().tv_password_8_characters
            )
        } else {
            requireView().cl_password_validation.visible()
            // Counts how many of the three rules pass. Only a count of 3 can collapse the
            // checklist.
            var validCount = 0
            if (!InputFilters.CONTAIN_UPPERCASE_AND_LOWERCASE_REGEX.matches(tempPassword)) {
                ivtvSetError(
                    requireView().iv_password_upper_lower,
                    requireView().tv_password_upper_lower
                )
            } else {
                ivtvSetOk(
                    requireView().iv_password_upper_lower,
                    requireView().tv_password_upper_lower
                )
                validCount++
            }
            if (!InputFilters.CONTAIN_NUMBERS.matches(tempPassword)) {
                ivtvSetError(
                    requireView().iv_password_numbers_or_symbols,
                    requireView().tv_password_numbers_or_symbols
                )
            } else {
                ivtvSetOk(
                    requireView().iv_password_numbers_or_symbols,
                    requireView().tv_password_numbers_or_symbols
                )
                validCount++
            }
            if (!InputFilters.MIN_LENGTH_REGEX(8).matches(tempPassword)) {
                ivtvSetError(
                    requireView().iv_password_8_characters,
                    requireView().tv_password_8_characters
                )
            } else {
                ivtvSetOk(
                    requireView().iv_password_8_characters,
                    requireView().tv_password_8_characters
                )
                validCount++
            }
            // The checklist collapses only when all rules pass and the user has moved to the
            // repeat field. While typing in the password field it stays visible.
            if (validCount == 3 && requireView().edtRepeatPassword.hasFocus()) {
                requireView().cl_password_validation.gone()
            }
            // Next is enabled independently of the checklist result.
            tryToEnableNext()
        }
    }

    private fun hideValidationMessages() {
        requireView().cl_password_validation.gone()
        requireView().tvPasswordPolicy.gone()
        requireView().nextBtn.isEnabled = false
    }

    /**
     * Next requires an empty result from the presenter's own check and a non-blank repeat field.
     * Equality of the two fields is not checked here.
     */
    private fun tryToEnableNext() {
        val tempPassword = requireView().edtPassword.text.toString()
        val errorSolution = presenter.validatePasswordInternally(tempPassword)
        requireView().nextBtn.isEnabled =
            errorSolution.isEmpty() && requireView().edtRepeatPassword.text.toString().isNotBlank()
    }

    /**
     * The back event is tracked before the base class handles it and returns its result.
     */
    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        return super.onBackpressed()
    }
}
