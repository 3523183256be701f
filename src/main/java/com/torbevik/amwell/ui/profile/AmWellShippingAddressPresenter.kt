/*
 * Presenter for a screen that edits a shipping address. When the view attaches, it prepares an
 * editable working copy, then shows the supported countries, the states for that copy's country,
 * the copy itself and any saved validation errors. The annotated fields exchange the address and
 * validation data through flow-model keys. updateShippingAddress writes the form values into the
 * working copy, stores it under the new-address key, drops old validation reasons and then asks
 * the controller to apply the update, so onTakeView must create the copy first.
 */
package com.torbevik.amwell.ui.profile

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.Address
import com.taldavo.sdk.entity.Country
import com.taldavo.sdk.entity.State
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.extentions.clone
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.generated.AmWellShippingAddressController
import com.torbevik.generated.PlatformController
import javax.inject.Inject

class AmWellShippingAddressPresenter : BasePlatformPresenter<AmWellShippingAddressPresenter.View>() {

    interface View {

        fun displayCountries(countries: List<Country>)

        fun displayStates(states: List<State>)

        fun displayShippingAddress(address: Address)

        fun displayValidationErrors(validations: Map<String, String>?)
    }

    @Inject
    lateinit var awsdk: AWSDK

    @Inject
    lateinit var controller: AmWellShippingAddressController

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_shipping_address", onlyDeserialize = true)
    private var shippingAddress: Address? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_shipping_address_validation_reasons")
    private var validationReasons: Map<String, String>? = null

    @SerializedKey(key = "AmWellFlowModelKeys_amwell_new_shipping_address")
    private var newShippingAddress: Address? = null

    override fun platformController(): PlatformController = controller.platformController()

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // Start from a copy of the current shipping address, or a blank one if there is none
        if (newShippingAddress == null) {
            shippingAddress?.let { newShippingAddress = it.clone(awsdk) }
                    ?: run { newShippingAddress = awsdk.newAddress }
        }
        view.displayCountries(awsdk.supportedCountries)
        // Loads the states for the address's existing country, so the state list is ready before
        // the address is shown.
        newShippingAddress?.country?.let(::onSelectCountry)
        newShippingAddress?.let(view::displayShippingAddress)
        view.displayValidationErrors(validationReasons)
    }

    fun onSelectCountry(country: Country) {
        // A null result from getStates becomes an empty list, so displayStates always receives a
        // list.
        getView()?.displayStates(awsdk.getStates(country) ?: emptyList())
    }

    fun updateShippingAddress(address1: String, address2: String, city: String, country: Country, state: State, zipCode: String) {
        newShippingAddress?.address1 = address1
        newShippingAddress?.address2 = address2
        newShippingAddress?.city = city
        newShippingAddress?.country = country
        newShippingAddress?.state = state
        newShippingAddress?.zipCode = zipCode

        flowModel?.add("AmWellFlowModelKeys_amwell_new_shipping_address", newShippingAddress)
        // Removes earlier validation reasons so the errors from the previous attempt are not shown
        // again.
        flowModel?.remove("AmWellFlowModelKeys_amwell_shipping_address_validation_reasons")

        controller.updateShippingAddress()
    }
}
