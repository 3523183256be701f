/*
 * Collects credit card and billing address input and sends it to the presenter when the update
 * button, or the keyboard Done action on the zip field, is used. Country and state spinners are
 * filled when the presenter supplies lists, and each country selection is passed back to the
 * presenter. Validation results arrive through onValidations, which clears all field errors, sets
 * per-field messages from the validation map, focuses the first field in error, and then shows an
 * SDK error either on a field or as a message routed through the presenter. Expiration text is
 * typed as MM/YY and split into a month and a four-digit year before sending.
 */
package com.torbevik.amwell.ui.exam.payment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.taldavo.sdk.entity.Country
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.State
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.extentions.parseReasonName
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.base.adapter.ObjectArrayAdapter
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.focusFirstWithError
import com.torbevik.ui.helper.getString as uiString
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.onKeyboardDoneClicked
import kotlinx.android.synthetic.main.fragment_amwell_create_update_payment.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AmWellCreateUpdatePaymentPresenter::class)
class AmWellCreateUpdatePaymentFragment : BasePlatformFragment<AmWellCreateUpdatePaymentPresenter, AmWellComponent>(),
    AmWellCreateUpdatePaymentPresenter.View {

    companion object {
        fun newInstance() = AmWellCreateUpdatePaymentFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_amwell_create_update_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""

        btnUpdate.onClick { updatePayment() }
        // Only items that are Country instances reach the presenter; any other item type is
        // ignored.
        spinnerCountries.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                //no-op
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (parent?.getItemAtPosition(position) as? Country)?.let { presenter.onSelectCountry(it) }
            }

        }
        edtExpiration.addTextChangedListener(object : TextWatcher {
            // Holds the edit direction recorded in beforeTextChanged so that afterTextChanged can
            // tell typing from deleting.
            private var deleting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // True when the edit removes more than it inserts. For example, backspace on "12/"
                // has count 1 and after 0, so the slash is not put back.
                deleting = after < count
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //no-op
            }

            override fun afterTextChanged(s: Editable?) {
                // add the month/year separator once the month has been typed
                if (!deleting && s != null && s.length == 2 && !s.contains('/')) {
                    s.append('/')
                }
            }
        })
        // Done only submits when the update button is enabled, so the keyboard cannot bypass the
        // button's disabled state.
        edtZipCode.onKeyboardDoneClicked {
            val button = btnUpdate
            if (button.isEnabled)
                button.performClick()
        }

        // Input must pass InputFilters.numberFilter and is capped at five characters.
        edtZipCode.filters = arrayOf(InputFilters.numberFilter, InputFilter.LengthFilter(5))

    }

    /**
     * The window resizes for the soft keyboard so that the lower fields and the button can still
     * be reached.
     */
    override fun getSoftInputMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    override fun presenterComponent(): AmWellComponent = TorbeVikApplication.appComponent.amWell()

    override fun displayCountries(countries: List<Country>) {
        // When the fragment has no context, the list is dropped and the spinner keeps its previous
        // adapter.
        context?.let {
            spinnerCountries.adapter = ObjectArrayAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                countries,
                { country: Country -> country.name }
            )
        }
    }

    override fun displayStates(states: List<State>) {
        context?.let {
            spinnerStates.adapter = ObjectArrayAdapter(
                it,
                android.R.layout.simple_spinner_dropdown_item,
                states,
                { state: State -> state.name }
            )
        }
    }

    /**
     * Errors are cleared first so that messages from an earlier attempt do not remain. A null map
     * skips the field messages, but a non-null sdkError is still shown.
     */
    override fun onValidations(validations: Map<String, String>?, sdkError: SDKError?) {
        clearErrors()
        validations?.let {

            tilNameOnCard.error = context?.run { parseReasonName(it["createPaymentRequest.nameOnCard"]) }
            tilCreditCardNumber.error = context?.run { parseReasonName(it["createPaymentRequest.creditCardNumber"]) }

            // A year error takes precedence over a month error, because both share one field. The
            // year message also passes its key to parseReasonName.
            if (validations["createPaymentRequest.creditCardYear"] != null) {
                tilExpiration.error = context?.run {
                    parseReasonName(validations["createPaymentRequest.creditCardYear"], "createPaymentRequest.creditCardYear")
                }
            } else {
                tilExpiration.error = context?.run { parseReasonName(validations["createPaymentRequest.creditCardMonth"]) }
            }

            tilCvv.error = context?.run { parseReasonName(validations["createPaymentRequest.creditCardSecCode"]) }
            tilAddress1.error = context?.run { parseReasonName(validations["createPaymentRequest.address1"]) }
            tilAddress2.error = context?.run { parseReasonName(validations["createPaymentRequest.address2"]) }
            tilCity.error = context?.run { parseReasonName(validations["createPaymentRequest.city"]) }
            tilZipCode.error = context?.run { parseReasonName(validations["createPaymentRequest.creditCardZip"]) }

            // Fields are listed in screen order, so focus goes to the topmost field in error.
            focusFirstWithError(
                tilNameOnCard,
                tilCreditCardNumber,
                tilExpiration,
                tilCvv,
                tilAddress1,
                tilAddress2,
                tilCity,
                tilZipCode
            )
        }

        sdkError?.let { parseSDKErrorAndShow(it) }

    }

    private fun parseSDKErrorAndShow(error: SDKError) {
        // CVV and zip failures set an error on their field and return without showing a message.
        // Other known reasons map to billing strings, and unknown ones fall back to GOT_ERROR
        // through the uiString helper.
        val e = when (error.sdkErrorReason) {
            // field errors are shown on the field itself instead of a dialog
            "CREDIT_CARD_INCORRECT_CVV" -> {
                tilCvv.error = context?.run { parseReasonName("FIELD_INVALID_VALUE") }
                return
            }
            "CREDIT_CARD_INVALID_ZIP" -> {
                tilZipCode.error = context?.run { parseReasonName("FIELD_INVALID_VALUE") }
                return
            }
            "CREDIT_CARD_MISSING" -> getString(R.string.AMWELL_BILLING_INVALIDCARD)
            "CREDIT_CARD_DECLINED_ERROR" -> getString(R.string.AMWELL_BILLING_CREDIT_CARD_DECLINED_ERROR)
            "CREDIT_CARD_VALIDATION_ERROR" -> getString(R.string.AMWELL_BILLING_CREDIT_CARD_VALIDATION_ERROR)
            "CREDIT_CARD_RESIDENCY_CHECK_FAILED" -> getString(R.string.AMWELL_BILLING_CREDIT_CARD_RESIDENCY_CHECK_FAILED)
            else -> uiString(R.string.GOT_ERROR)
        }
        // When the SDK supplies a message, it is shown on a new line below the mapped text.
        if (error.message.isNullOrEmpty()) showAWSDKError(e)
        else showAWSDKError("$e\n${error.message}")
    }

    private fun showAWSDKError(error: String) {
        presenter.showAWSDKError(error)
    }

    private fun clearErrors() {
        tilNameOnCard.error = null
        tilCreditCardNumber.error = null
        tilExpiration.error = null
        tilCvv.error = null
        tilZipCode.error = null
        tilAddress1.error = null
        tilAddress2.error = null
        tilCity.error = null
        tilZipCode.error = null
    }

    /**
     * Takes the text before the first slash. "07/25" gives 7, "7" gives 7, and non-numeric text
     * such as "ab/25" gives 0.
     */
    private fun getExpirationMonth(data: String): Int {
        val list = data.split('/')
        return if (list.isEmpty()) 0
        else list[0].toIntOrNull() ?: 0
    }

    private fun getExpirationYear(data: String): Int {
        var year = 0
        val list = data.split('/')
        // Only a part of at most two characters after one slash is accepted. "07/25" gives 2025,
        // "07/5" gives 2005, "07/" gives 2000, and "07/2025" or text without a slash gives 0.
        if (list.size == 2 && list[1].length <= 2) {
            year = ("20${list[1].padStart(2, '0')}").toIntOrNull() ?: 0
        }
        return year
    }

    private fun updatePayment() {
        try {
            val expirationMonth = getExpirationMonth(edtExpiration.text.toString())
            val expirationYear = getExpirationYear(edtExpiration.text.toString())

            // The zip text is sent twice, as cardZip and as zipCode. The state is cast as
            // nullable, so an empty state spinner sends null, while a missing country selection
            // throws and is caught below.
            presenter.updatePayment(
                nameOnCard = edtNameOnCard.text.toString(),
                cardNumber = edtCreditCardNumber.text.toString(),
                cardMonth = expirationMonth,
                cardYear = expirationYear,
                cvv = edtCvv.text.toString(),
                cardZip = edtZipCode.text.toString(),
                address1 = edtAddress1.text.toString(),
                address2 = edtAddress2.text.toString(),
                city = edtCity.text.toString(),
                country = spinnerCountries.selectedItem as Country,
                state = spinnerStates.selectedItem as State?,
                zipCode = edtZipCode.text.toString()
            )
        } catch (npe: Exception) {
            // a missing view or selection leaves the payment unchanged
        }
    }

}
