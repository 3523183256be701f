/*
 * Drives a screen that collects card and billing-address details and saves them as payment methods
 * through the payment manager. When the view attaches, it shows the SDK's supported countries, and
 * choosing a country loads that country's states. updatePayment builds up to two requests, one for
 * the deserialized visit and one for the logged-in consumer. It fills both with the same form
 * values and submits the non-null ones in a single call. Progress shows while the call runs. The
 * first failed response goes back to the view as validation results; if none failed, the flow
 * moves on with next().
 */
package com.torbevik.amwell.ui.exam.payment

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.Country
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.State
import com.taldavo.sdk.entity.billing.CreatePaymentRequest
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.R
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.managers.AmWellConsumerPaymentManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.generated.AmWellCreateUpdatePaymentController
import com.torbevik.generated.PlatformController
import com.torbevik.ui.helper.getString
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class AmWellCreateUpdatePaymentPresenter : BasePlatformPresenter<AmWellCreateUpdatePaymentPresenter.View>() {

    @Inject
    lateinit var controller: AmWellCreateUpdatePaymentController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var amWellConsumerPaymentManager: AmWellConsumerPaymentManager

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var awsdk: AWSDK

    /**
     * Read from serialized flow state under this key. When it is null, no visit-based request is
     * built.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit", onlyDeserialize = true)
    private var visit: Visit? = null

    interface View {
        fun displayCountries(countries: List<Country>)
        fun displayStates(states: List<State>)
        /**
         * Both arguments come from the first failing response, and either one may be null.
         */
        fun onValidations(validations: Map<String, String>?, sdkError: SDKError?)
    }

    override fun platformController(): PlatformController = controller.platformController()

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        val conuntries = awsdk.getSupportedCountries()
        view.displayCountries(conuntries)
    }

    fun updatePayment(
        nameOnCard: String,
        cardNumber: String,
        cardMonth: Int,
        cardYear: Int,
        cvv: String,
        cardZip: String,
        address1: String,
        address2: String,
        city: String,
        country: Country,
        state: State?,
        zipCode: String
    ) {
        // Each source yields a request only when it is present. With both a visit and a logged-in
        // consumer, two requests are sent. With neither, nothing is sent and the private overload
        // calls back().
        val updatePaymentRequestVisit: CreatePaymentRequest? = visit?.let { amWellConsumerPaymentManager.getNewCreatePaymentRequest(it) }
        val updatePaymentRequestConsumer: CreatePaymentRequest? = amWellDataStore.loggedInConsumer?.let { amWellConsumerPaymentManager.getNewCreatePaymentRequest(it) }

        updatePaymentRequestVisit?.apply { fillUpdatePaymentRequest(this, nameOnCard, cardNumber, cardMonth, cardYear, cvv, cardZip, address1, address2, city, country, state, zipCode) }
        updatePaymentRequestConsumer?.apply { fillUpdatePaymentRequest(this, nameOnCard, cardNumber, cardMonth, cardYear, cvv, cardZip, address1, address2, city, country, state, zipCode) }

        updatePayment(updatePaymentRequestConsumer, updatePaymentRequestVisit)
    }

    fun showAWSDKError(error: String) {
        // The given message is placed on a new line under a fixed heading, and the dismissal
        // callback does nothing.
        showError("${getString(R.string.AMWELL_PAYMENT_UPDATE_PAYMENT)}\n$error", {  })
    }

    fun onSelectCountry(country: Country) {
        // A null state list from the SDK becomes an empty list, so the view always receives a
        // list.
        view?.displayStates(awsdk.getStates(country) ?: emptyList())
    }

    private fun updatePayment(vararg updatePaymentRequest: CreatePaymentRequest?) {
        // For example, the arguments (consumerRequest, null) filter down to a one-element list.
        val updatedRequests = updatePaymentRequest.filterNotNull()

        if (updatedRequests.isEmpty()) {
            back()
            return
        }

        showProgress(dispatcher)
        amWellConsumerPaymentManager.updatePaymentMethods(*updatedRequests.toTypedArray())
                .subscribe {
                    hideProgress(dispatcher)
                    // Only the first unsuccessful response is reported; any later failures in the
                    // same batch are ignored. next() runs only if every response succeeded.
                    when (val error = it.firstOrNull { awsdkValidatedResponse -> !awsdkValidatedResponse.isSuccess }) {
                        null -> next()
                        else -> {
                            view?.onValidations(error.validationReasons, error.error)
                        }
                    }
                }
                .also(::addDisposable)
    }

    private fun fillUpdatePaymentRequest(updatePaymentRequest: CreatePaymentRequest, nameOnCard: String, cardNumber: String,
                                         cardMonth: Int, cardYear: Int, cvv: String, cardZip: String,
                                         address1: String, address2: String, city: String, country: Country, state: State?, zipCode: String) {

        updatePaymentRequest.apply {
            setNameOnCard(nameOnCard)
            setCreditCardNumber(cardNumber)
            setCreditCardMonth(cardMonth)
            setCreditCardYear(cardYear)
            setCreditCardSecCode(cvv)
            setCreditCardZip(cardZip)
            // getNewAddress is called once for each request being filled. Its fields are set
            // first, and it is then attached with setAddress.
            awsdk.getNewAddress().apply {
                setAddress1(address1)
                setAddress2(address2)
                setCity(city)
                // A null state is passed through unchanged.
                setState(state)
                setCountry(country)
                setZipCode(zipCode)
            }.also {
                setAddress(it)
            }
        }
    }
}
