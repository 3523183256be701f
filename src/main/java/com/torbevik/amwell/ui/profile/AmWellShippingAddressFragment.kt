/*
 * Shows and edits a shipping address form driven by a Nucleus presenter. The presenter pushes data
 * in through the View callbacks: countries and states fill the two spinners, the saved address
 * fills the fields and selects matching spinner entries, and validation errors appear on the input
 * layouts. User actions flow back: choosing a country calls onSelectCountry, and the save button
 * sends every field to updateShippingAddress. The spinner lists must be displayed before the
 * address, because matching scans the current adapters.
 */
package com.torbevik.amwell.ui.profile

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.taldavo.sdk.entity.Address
import com.taldavo.sdk.entity.Country
import com.taldavo.sdk.entity.State
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.extentions.parseReasonName
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.base.adapter.ObjectArrayAdapter
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.focusFirstWithError
import com.torbevik.ui.helper.onClick
import kotlinx.android.synthetic.main.fragment_amwell_shipping_address.view.*
import nucleus.factory.RequiresPresenter

/**
 * The annotation lets Nucleus create the AmWellShippingAddressPresenter attached to this fragment.
 */
@RequiresPresenter(value = AmWellShippingAddressPresenter::class)
class AmWellShippingAddressFragment:
    BasePlatformFragment<AmWellShippingAddressPresenter, AmWellComponent>(),
    AmWellShippingAddressPresenter.View{
    override fun presenterComponent(): AmWellComponent {
        return TorbeVikApplication.appComponent.amWell()
    }

    companion object {
        fun newInstance() = AmWellShippingAddressFragment()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_amwell_shipping_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { 
        super.onViewCreated(view, savedInstanceState)


        (activity as? AppCompatActivity)?.supportActionBar?.title = ""

        requireView().btnSave.onClick {
            updateShippingAddress()}
        // Fires for user picks and also for programmatic selections such as those in
        // displayShippingAddress; items that are not a Country are ignored.
        requireView().spinnerCountries.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                   (parent?.getItemAtPosition(position) as? Country)?.let {presenter.onSelectCountry(it)}

                }
            }
        // Zip code input passes the shared number filter and is capped at five characters.
        requireView().edtZipCode.filters = arrayOf(InputFilters.numberFilter, InputFilter.LengthFilter(5))
    }

    /**
     * Builds a fresh adapter on each call, labelling rows by country name; nothing happens when
     * the fragment has no context.
     */
    override fun displayCountries(countries: List<Country>) {
        context?.let {    val adapter = ObjectArrayAdapter(
            it,
            android.R.layout.simple_spinner_dropdown_item,
            countries
        ) { country -> country.name }
            requireView().spinnerCountries.adapter = adapter}


    }

    override fun displayStates(states: List<State>) {
        context?.let {    val adapter = ObjectArrayAdapter(
            it,
            android.R.layout.simple_spinner_dropdown_item,
            states
        ) { state -> state.name }
            requireView().spinnerStates.adapter = adapter}

    }

    /**
     * Text fields are filled directly; each spinner is then set to the first adapter item equal to
     * the address value, found by a linear scan, so equality of Country and State objects decides
     * the match. With no match, or a null country or state, that spinner keeps its current
     * selection.
     */
    override fun displayShippingAddress(address: Address) {
        requireView().edtAddress1.setText(address.address1)
        requireView().edtAddress2.setText(address.address2)
        requireView().edtCity.setText(address.city)
        requireView().edtZipCode.setText(address.zipCode)

        //set country
        address.country?.let { country_ ->
            requireView().spinnerCountries.adapter.count.let { displayITemsCount ->
                var countryIndex:Int?=null
                for (position in 0 until displayITemsCount) {
                    if (country_ == requireView().spinnerCountries.adapter.getItem(
                            position)){
                        countryIndex = position
                        break
                    }
                }
                countryIndex?.let {
                    // Selecting a country here can fire the listener from onViewCreated, so the
                    // presenter also hears about it.
                    requireView().spinnerCountries.setSelection(it, true)
                }
            }
        }
        //set state
        address.state?.let { state_ ->
            requireView().spinnerStates.adapter.count.let { displayITemsCount ->
                var index:Int?=null
                for (position in 0 until displayITemsCount) {
                    if (state_ == requireView().spinnerStates.adapter.getItem(
                            position)){
                        index = position
                        break
                    }
                }
                index?.let {
                    requireView().spinnerStates.setSelection(it, true)
                }
            }
        }

    }

    /**
     * Old errors are cleared first, so a field absent from the new map loses its message; a null
     * map only clears. Keys take the form address.field, and focus moves to the first layout with
     * an error, in form order.
     */
    override fun displayValidationErrors(validations: Map<String, String>?) {
        clearErrors()
        validations?.let {
            requireView().tilAddress1.error = context?.parseReasonName(it["address.address1"])
            requireView().tilAddress2.error = context?.parseReasonName(it["address.address2"])
            requireView().tilCity.error = context?.parseReasonName(it["address.city"])
            requireView().tilZipCode.error = context?.parseReasonName(it["address.zipCode"])
            focusFirstWithError(
                requireView().tilAddress1,
                requireView().tilAddress2,
                requireView().tilCity,
                requireView().tilZipCode
            )
        }
    }


    private fun clearErrors() {
        requireView().tilAddress1.error = null
        requireView().tilAddress2.error = null
        requireView().tilCity.error = null
        requireView().tilZipCode.error = null
    }

    /**
     * Sends the three address texts, both spinner selections cast to Country and State, and the
     * zip text to the presenter in that argument order.
     */
    private fun updateShippingAddress() {

        try {
            presenter.updateShippingAddress(
                requireView().edtAddress1.text.toString(),
                requireView().edtAddress2.text.toString(),
                requireView().edtCity.text.toString(),
                requireView().spinnerCountries.selectedItem as Country,
                requireView().spinnerStates.selectedItem as State,
                requireView().edtZipCode.text.toString()
            )
        }
        catch(e:Exception) {}
    }


}
