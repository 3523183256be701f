/*
 * Collects a professional ID in a single text field and hands it to ProfessionalIdPresenter, which
 * stores it and moves the flow forward. The next button stays enabled only while the field holds
 * non-blank text, and a text watcher shows an error whenever the field is emptied. Pressing the
 * button, or the keyboard's done key, stores the text and then calls presenter.next(). The watcher
 * is attached in onViewCreated and detached in onDestroyView.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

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

import nucleus.factory.RequiresPresenter

@RequiresPresenter(ProfessionalIdPresenter::class)
class ProfessionalIdFragment : NavigationFragment<ProfessionalIdPresenter, FragmentComponent>() {

    /**
     * Runs on every edit: an empty field gets the "no id" error, and any other text refreshes the
     * next button's enabled state through validateEntry.
     */
    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (requireView().findViewById<EditText>(R.id.edtExternalId).text.isNullOrEmpty()) {
                requireView().findViewById<EditText>(R.id.edtExternalId).error = getString(R.string.create_user_no_id)
            } else {
                validateEntry()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_external_id, container, false)
    }

    private fun validateEntry() {
        // Uses isNullOrBlank, so whitespace-only text such as "  " disables the button even though
        // the click handler checks only isNullOrEmpty.
        requireView().findViewById<Button>(R.id.nextBtn).isEnabled = !requireView().findViewById<EditText>(R.id.edtExternalId).text.isNullOrBlank()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        requireView().findViewById<EditText>(R.id.edtExternalId).filters = arrayOf(InputFilters.externalIdFilter)
        requireView().findViewById<EditText>(R.id.edtExternalId).hint = getString(R.string.KEY_PATIENT_REGISTRATION_PATIENT_ID)
        // Outside editable mode the button keeps the label from the layout; inside it, confirm
        // mode shows KEY_CONFIRM and any other case shows KEY_SAVE.
        if (presenter.isEditableMode()) {
            requireView().findViewById<Button>(R.id.nextBtn).setText(if (presenter.isConfirmMode()) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }
        // The stored ID is filled in before the watcher is attached, so prefilling never raises
        // the empty-field error; validateEntry then sets the button for that prefilled value.
        requireView().findViewById<EditText>(R.id.edtExternalId).setTextMoveCursor(presenter.getProfessionalId())
        validateEntry()
        requireView().findViewById<EditText>(R.id.edtExternalId).addTextChangedListener(enableTextWatcher)
        // The done key reuses the button's click path, but only while the button is enabled.
        requireView().findViewById<EditText>(R.id.edtExternalId).onKeyboardDoneClicked {
            val btn = requireView().findViewById<Button>(R.id.nextBtn)
            if (btn.isEnabled) {
                btn.performClick()
            }
        }
        requireView().findViewById<Button>(R.id.nextBtn).onClick {
            if (requireView().findViewById<EditText>(R.id.edtExternalId).text.isNullOrEmpty()) {
                requireView().findViewById<EditText>(R.id.edtExternalId).error =
                    getString(R.string.PLEASE_INSERT_PATIENT_ID)
            } else {
                // The ID is stored before next() is called.
                presenter.setProfessionalId(requireView().findViewById<EditText>(R.id.edtExternalId).text.toString())
                presenter.next()
            }
        }
        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.KEY_PATIENT_REGISTRATION_ADD_PATIENT_ID)
        showKeyboard(requireView().findViewById<EditText>(R.id.edtExternalId))
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView(), while requireView() still returns the view.
        requireView().findViewById<EditText>(R.id.edtExternalId).removeTextChangedListener(enableTextWatcher)
        super.onDestroyView()
    }

    override fun presenterComponent(): FragmentComponent =
        TorbeVikApplication.appComponent.plus().plus()
}
