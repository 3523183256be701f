/*
 * Registration screen where the user picks a country in an autocomplete field that the presenter
 * fills. The presenter pushes the country list and any preselected entry through displayCountries.
 * Each text change asks the presenter whether the typed name matches a known country, and Next is
 * enabled only when it does. Pressing Next, or the keyboard Done action while Next is enabled,
 * tracks the click, stores the typed name in the presenter and asks it to move on. Back presses
 * are tracked before the base handling runs.
 */
package com.torbevik.ui.registration.chooseCountry

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.RegistrationCountryEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import com.torbevik.ui.helper.setTextMoveCursor
import com.torbevik.ui.helper.showKeyboard
import kotlinx.android.synthetic.main.fragment_choose_country.view.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ChooseCountryPresenter::class)
class ChooseCountryFragment : NavigationFragment<ChooseCountryPresenter, FragmentComponent>(), ChooseCountryPresenter.View {

    /**
     * Re-runs validation on every edit so that Next follows the field text. It is added in
     * onViewCreated and removed in onDestroyView.
     */
    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            validate()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_choose_country, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.trackImpression()

        requireView().btnNext.onClick {
            presenter.trackNext()
            // Order matters here. selectCountry must store the name before next() looks it up, and
            // next() navigates only when the name matches a country.
            presenter.selectCountry(requireView().edtState.text.toString())
            presenter.next()
        }

        requireView().edtState.onClick { requireView().edtState.showDropDown() }

        requireView().edtState.addTextChangedListener(enableTextWatcher)

        // Sets the initial enabled state, because the watcher only reacts to later edits.
        validate()

        requireView().edtState.onKeyboardDoneClicked {
            // Done behaves like Next only while the button is enabled, so an unmatched name does
            // nothing.
            with(requireView().btnNext) { if (isEnabled) performClick() }
        }

        showKeyboard(requireView().edtState)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        requireView().edtState.removeTextChangedListener(enableTextWatcher)
    }

    private fun validate() {
        requireView().btnNext.isEnabled = presenter.isValid(requireView().edtState.text.toString())
    }

    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent
            .plus()
            .plus()
    }

    override fun displayCountries(countries: List<RegistrationCountryEntry>, selectedCountry: RegistrationCountryEntry?) {
        val adapter = ArrayAdapter(context,
            android.R.layout.simple_list_item_1,
            countries.map { it.name })

        requireView().edtState.setAdapter(adapter)
        with(requireView().edtState) {
            // With no preselected entry the field is emptied, and validation then keeps Next
            // disabled.
            setTextMoveCursor(selectedCountry?.name ?: "")
            requestFocus()
            // Setting the text and focus can open the suggestion list, so it is closed again here.
            // The list opens when the field is tapped.
            dismissDropDown()
            threshold = 0
        }
    }

    override fun getContextFromView() = context

    override fun onBackpressed(): Boolean {
        presenter.trackBack()
        return super.onBackpressed()
    }
}
