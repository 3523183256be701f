/*
 * Fragment for entering a username during registration, backed by UsernamePresenter. On view
 * creation it logs an impression, relabels the button in editable mode and prefills the stored
 * username. It then limits input and ties the Next button's enabled state to the field content.
 * Pressing Next, or the keyboard done key while Next is enabled, logs the click, writes the text
 * back to the presenter and then advances.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard

import kotlinx.android.synthetic.main.fragment_username.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(UsernamePresenter::class)
class UsernameFragment : NavigationFragment<UsernamePresenter, FragmentComponent>(),
    UsernamePresenter.View {

    private val enableTextWatcher = object : CommonTextWatcher() {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Blank text disables Next, so whitespace-only input such as "  " cannot be submitted
            // from typing.
            nextBtn.isEnabled = !s.isBlank()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_username, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.trackImpression()
        if (presenter.isEditableMode) {
            // Confirm mode takes priority over save; outside editable mode the layout's own label
            // is kept.
            nextBtn.setText(if (presenter.isConfirmMode) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }

        edtUsername.setTextMoveCursor(presenter.username)
        // The watcher is not attached yet, so a prefilled value must enable the button here; a
        // null text also counts as non-empty.
        if (edtUsername.text?.isEmpty() != true) {
            nextBtn.isEnabled = true
        }
        // Caps the field at 70 characters in addition to the shared username filter.
        edtUsername.filters = arrayOf(InputFilters.userNameFilter, InputFilter.LengthFilter(70))

        // Attached after the prefill so that setting the initial text does not go through the
        // watcher.
        edtUsername.addTextChangedListener(enableTextWatcher)
        edtUsername.onKeyboardDoneClicked {
            // Follows the button state, so the done key cannot submit what the button would
            // refuse.
            if (nextBtn.isEnabled) {
                nextBtn.performClick()
            }
        }

        nextBtn.onClick {
            presenter.trackNext()
            // Stored before next() so the controller holds the new username when navigation runs.
            presenter.username = edtUsername.text.toString()
            presenter.next()
        }

        showKeyboard(edtUsername)
    }

    override fun onDestroyView() {
        // The watcher is removed before super.onDestroyView, so it cannot touch nextBtn after the
        // views are torn down.
        edtUsername.removeTextChangedListener(enableTextWatcher)
        super.onDestroyView()
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        return super.onBackpressed()
    }
}
