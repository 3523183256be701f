/*
 * Collects a first and last name on a registration screen. It fills both fields from the presenter
 * and copies them back only when the next button is clicked. A single shared text watcher re-runs
 * validateEntry on every edit, so the button stays enabled only while both fields hold non-blank
 * text. The watcher is attached in onViewCreated and detached in onDestroyView.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import kotlinx.android.synthetic.main.fragment_first_last_name.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(NamePresenter::class)
class NameFragment : NavigationFragment<NamePresenter, FragmentComponent>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_first_last_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.trackImpression()
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        usernameHeader.text = presenter.getHeader()
        // The button label is changed only in editable mode, to confirm or save depending on the
        // mode; otherwise it keeps the layout's label.
        if (presenter.isEditableMode()) {
            nextBtn.setText(if (presenter.isConfirmMode()) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }
        edtFirstName.setTextMoveCursor(presenter.firstName)
        edtLastName.setTextMoveCursor(presenter.lastName)
        // Runs once after filling the fields because the watcher is not attached yet, so prefilled
        // names set the button state before any typing.
        validateEntry()
        // Filters are set after the prefill, so a stored name longer than 20 characters is kept as
        // it is; the name filter and the 20-character cap apply only to later edits.
        edtFirstName.filters = arrayOf(InputFilters.nameFilter, InputFilter.LengthFilter(20))
        edtLastName.filters = arrayOf(InputFilters.nameFilter, InputFilter.LengthFilter(20))

        edtFirstName.addTextChangedListener(enableTextWatcher)
        edtLastName.addTextChangedListener(enableTextWatcher)
        // The Done key submits only when the button is enabled, so it follows the same validation
        // as a tap.
        edtLastName.onKeyboardDoneClicked {
            if (nextBtn.isEnabled) {
                nextBtn.performClick()
            }
        }
        // The names reach the presenter only here, so edits abandoned through back are not written
        // to it.
        nextBtn.onClick {
            presenter.trackNext()
            presenter.firstName = edtFirstName.text.toString()
            presenter.lastName = edtLastName.text.toString()
            presenter.next()
        }
        showKeyboard(edtFirstName)
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    /**
     * Handling the text watcher for registration first and last name.
     */
    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            validateEntry()
        }
    }

    override fun onBackpressed(): Boolean {
        hideKeyboard()
        presenter.trackBack()
        return super.onBackpressed()
    }

    /**
     * Whitespace-only text counts as blank, so "Ann" with "   " leaves the button disabled.
     */
    private fun validateEntry() {
        nextBtn.isEnabled =
            !(edtFirstName.text.isNullOrBlank()) && !(edtLastName.text.isNullOrBlank())
    }

    /**
     * The watcher is a fragment field that outlives the view, so it is removed from both fields
     * when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        edtFirstName.removeTextChangedListener(enableTextWatcher)
        edtLastName.removeTextChangedListener(enableTextWatcher)

    }
}
