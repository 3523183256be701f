/*
 * Runs the registration step where the user types an email address twice. The Next button is
 * enabled only while the first field is non-blank and both trimmed texts are equal. A click then
 * checks the address against Android's email pattern before storing it in the presenter and
 * calling `next()`. The presenter also receives tracking calls for impression, next, error and
 * back.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import com.torbevik.ui.helper.showToast
import kotlinx.android.synthetic.main.fragment_email.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(value = EmailPresenter::class)
class EmailFragment : NavigationFragment<EmailPresenter, FragmentComponent>(), EmailPresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.trackImpression()
        // In editable mode the button reads confirm or save, depending on confirm mode; otherwise
        // it keeps the layout's label.
        if (presenter.isEditableMode) {
            nextBtn.setText(if (presenter.isConfirmMode) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }
        // Both fields are prefilled with the same stored email, so a returning user starts with a
        // matching pair.
        edtConfirmEmail.setTextMoveCursor(presenter.email)
        edtEmail.setTextMoveCursor(presenter.email)
        // Runs once before the watchers are attached, so the button state reflects the prefilled
        // text.
        validateEntry();
        edtEmail.addTextChangedListener(enableWatcher)
        edtConfirmEmail.addTextChangedListener(enableWatcher)
        // Done only clicks an enabled button, so the keyboard cannot skip the match check.
        edtConfirmEmail.onKeyboardDoneClicked {
            if (nextBtn.isEnabled) nextBtn.performClick()
        }
        nextBtn.onClick {
            // Format is checked only on click; equal fields such as "abc" and "abc" pass the match
            // check but fail here.
            if (validate(edtEmail.text.toString().trim())) {
                presenter.trackNext()
                presenter.email = edtEmail.text.toString().trim()
                presenter.next()
            }
        }
        showKeyboard(edtEmail)
    }

    override fun onDestroyView() {
        edtEmail.removeTextChangedListener(enableWatcher)
        super.onDestroyView()
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent
            .plus().plus()

    /**
     * Both fields share this watcher, so an edit to either one re-evaluates the whole state.
     */
    private val enableWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            validateEntry()
        }
    }

    private fun validateEntry() {
        nextBtn.isEnabled = !edtEmail.text.isNullOrBlank() && edtEmail.text.toString().trim() == edtConfirmEmail.text.toString().trim()
        // The mismatch message is shown only when both fields are filled in and differ
        email_dont_match_error_message.visibility = if (edtEmail.text.trim().isNullOrBlank() ||
                edtConfirmEmail.text.trim().isNullOrBlank() ||
                edtEmail.text.toString().trim() == edtConfirmEmail.text.toString().trim()) View.GONE else View.VISIBLE
    }


    private fun validate(email: String): Boolean {
        val result = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        // A successful check sets the error to null, clearing any earlier one.
        edtEmail.error = if (result) null else getString(R.string.PLEASE_ENTER_VALID_EMAIL_ADDRESS)
        if (!result) {
            val errorMessage = getString(R.string.PLEASE_ENTER_VALID_EMAIL_ADDRESS)
            this@EmailFragment.showToast(errorMessage)
            presenter.trackError(errorMessage)
        }
        return result
    }

    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        return super.onBackpressed()
    }

}
