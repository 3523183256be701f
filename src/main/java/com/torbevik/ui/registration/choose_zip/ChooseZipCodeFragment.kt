/*
 * Runs the registration screen where the user types a zip code, passing each action to
 * ChooseZipCodePresenter. Setup records an impression, sends both the Next button and the
 * keyboard's done key to one submit path, and takes the keyboard type from the presenter. A failed
 * submit shows an error on the input layout, which the text watcher clears on the next edit. Going
 * back saves whatever was typed.
 */
package com.torbevik.ui.registration.choose_zip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.showKeyboard
import kotlinx.android.synthetic.main.fragment_choose_zip_code.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(ChooseZipCodePresenter::class)
class ChooseZipCodeFragment : NavigationFragment<ChooseZipCodePresenter, FragmentComponent>(),
    ChooseZipCodePresenter.View{

    /**
     * Clears the error only when one is set, so the first edit after a failed submit hides the
     * message.
     */
    private val enableTextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            if (tilZipCode.error != null) {
                tilZipCode.error = null
            }
        }
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent.plus().plus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_choose_zip_code, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.trackImpression()
        btnNext.onClick { proceedNext() }
        edtZipCode.onKeyboardDoneClicked { proceedNext() }
        edtZipCode.addTextChangedListener(enableTextWatcher)
        // Number or text input, both without suggestions
        if (presenter.showNumericKeyboard()) {
            edtZipCode.inputType = 524290
        } else {
            edtZipCode.inputType = 524289
        }
        showKeyboard(edtZipCode)
    }

    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        // Saves the text even if it would fail validation, so the controller keeps a partial entry
        // for when the screen opens again.
        presenter.storeEnteredZipCode(edtZipCode.text.toString())
        return super.onBackpressed()
    }

    /**
     * The presenter calls this from onTakeView with the code stored in the controller.
     */
    override fun displayZipCode(zipCode: String) {
        edtZipCode.setText(zipCode)
        edtZipCode.requestFocus()
    }

    private fun proceedNext() {
        presenter.trackNext()
        // Must run before validateZipCode, because validation and next() both read the code cached
        // here; next() runs only if validation passes.
        presenter.selectZipCode(edtZipCode.text.toString())
        if (presenter.validateZipCode()) {
            presenter.next()
        } else {
            tilZipCode.error = getString(R.string.REG_ZIP_NOT_IN_STATE)
        }
    }
}
