/*
 * Shows one custom registration field as a single text input with a button that submits the
 * answer. Each text change pushes the current text into CustomFieldPresenter through setAnswer and
 * enables the button only while isFieldValid holds. The button saves the answer again and calls
 * next. displayField fills the text, hint and title, then runs the same check so that the button's
 * state matches the initial value.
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
import com.torbevik.generated.CustomFieldEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import kotlinx.android.synthetic.main.fragment_custom_field.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(CustomFieldPresenter::class)
class CustomFieldFragment : NavigationFragment<CustomFieldPresenter, FragmentComponent>(), CustomFieldPresenter.View {

    /**
     * Kept in a field so that the same instance can be removed in onDestroyView.
     */
    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            validateEntry()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_custom_field, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle("")

        // The button label changes to confirm or save only in editable mode; otherwise the label
        // from the layout stays.
        if (presenter.isEditableMode()) {
            nextBtn.setText(if (presenter.isConfirmMode()) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }
        edtField.onKeyboardDoneClicked {
            // Done on the keyboard submits only when the button is enabled, so text that fails
            // validation is never sent this way.
            if (nextBtn.isEnabled) nextBtn.performClick()
        }
        nextBtn.onClick {
            presenter.setAnswer(edtField.text.toString())
            presenter.next()
        }
        edtField.addTextChangedListener(enableTextWatcher)
        // Input passes the emoji filter and is capped at 20 characters.
        edtField.filters = arrayOf<InputFilter>(InputFilters.emojiInputFilter, InputFilter.LengthFilter(20))
        showKeyboard(edtField)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        edtField.removeTextChangedListener(enableTextWatcher)
    }

    override fun displayField(field: CustomFieldEntry) {
        edtField.setTextMoveCursor(field.value)
        edtField.hint = field.displayName
        tvTitle.text = context?.getString(R.string.REGISTRATION_DYNAMIC_FIELD_MANDATORY_MESSAGE, field.displayName)
        validateEntry()
    }

    private fun validateEntry() {
        // The text is stored before the check because isFieldValid reads the value held on the
        // presenter's field, not the view.
        presenter.setAnswer(edtField.text.toString())
        nextBtn.isEnabled = presenter.isFieldValid()
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent
            .plus()
            .plus()
}
