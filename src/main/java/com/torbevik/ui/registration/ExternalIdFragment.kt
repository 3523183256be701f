/*
 * Shows one text field for an external ID, fills it from ExternalIdPresenter, and enables the next
 * button only while the field holds non-blank text. Pressing the button, or the keyboard done
 * action while the button is enabled, hands the text to the presenter and calls next(). An empty
 * field shows an error instead. A text watcher is added in onViewCreated and removed in
 * onDestroyView, and between those calls it keeps the error and the button state up to date as the
 * user types.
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
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import kotlinx.android.synthetic.main.fragment_external_id.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(value = ExternalIdPresenter::class)
class ExternalIdFragment : NavigationFragment<ExternalIdPresenter, FragmentComponent>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_external_id, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.apply {
            supportActionBar?.apply {
                title = ""
            }
        }
        edtExternalId.filters = arrayOf<InputFilter>(InputFilters.externalIdFilter)
        if (presenter.isEditableMode()) {
            // The button label changes only in editable mode: confirm mode shows the confirm
            // label, otherwise the save label is shown. Outside editable mode the layout's own
            // label stays.
            nextBtn.setText(if (presenter.isConfirmMode()) R.string.KEY_CONFIRM else R.string.KEY_SAVE)
        }
        edtExternalId.setTextMoveCursor(presenter.getExternalId())
        // Runs once after the initial text is set, so the button state already matches a prefilled
        // value before any edit.
        validateEntry()
        edtExternalId.addTextChangedListener(enableTextWatcher)
        edtExternalId.onKeyboardDoneClicked {
            if (nextBtn.isEnabled) nextBtn.performClick()
        }
        nextBtn.onClick {
            // validateEntry keeps the button disabled for blank text, so this empty check guards
            // the remaining case of a click with no text.
            if(edtExternalId.text.isNullOrEmpty()){
                edtExternalId.error = getString(R.string.create_user_no_id)
            } else {
                presenter.setExternalId(edtExternalId.text.toString())
                presenter.next()
            }
        }
        val externalIdTv = presenter.getExternalIdTitle()
        if(externalIdTv.isNotEmpty()) tvTitle.text = externalIdTv
        showKeyboard(edtExternalId)
    }

    override fun onDestroyView() {
        edtExternalId.removeTextChangedListener(enableTextWatcher)
        super.onDestroyView()
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent
            .plus().plus()

    private fun validateEntry() {
        nextBtn.isEnabled = !edtExternalId.text.isNullOrBlank()
    }

    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            // Only non-empty text reaches validateEntry, which still disables the button when that
            // text is whitespace only.
            if (edtExternalId.text.isNullOrEmpty())
                edtExternalId.error = getString(R.string.create_user_no_id)
            else validateEntry()
        }
    }

}
