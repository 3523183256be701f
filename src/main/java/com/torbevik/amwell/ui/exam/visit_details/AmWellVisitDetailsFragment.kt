/*
 * Shows the visit-details form that gathers a callback phone number, consent to all legal texts,
 * medical-history sharing and, when offered, a phone or video modality. Every user change is
 * forwarded at once to the presenter. The form's starting values are read back from the presenter.
 * The listeners are attached before those values are set, so the initial assignments pass through
 * the same handlers whenever they change a widget's state. The confirm button is enabled only
 * while the phone length is valid and the consent box is checked, and it is re-evaluated on each
 * text edit and each consent toggle.
 */
package com.torbevik.amwell.ui.exam.visit_details

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.taldavo.sdk.entity.VisitModality
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.helper.afterTextChanged
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.helper.wrapSpannable
import kotlinx.android.synthetic.main.fragment_amwell_visit_details.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AmWellVisitDetailsPresenter::class)
class AmWellVisitDetailsFragment :
    BasePlatformFragment<AmWellVisitDetailsPresenter, AmWellComponent>(),
    AmWellVisitDetailsPresenter.View {
    /**
     * Pans the window instead of resizing it, so the focused phone field stays visible above the
     * keyboard.
     */
    override fun getSoftInputMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_amwell_visit_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.setTitle("")

        btnConfirm.onClick { presenter.next() }

        // The presenter only receives numbers whose length passes validation; invalid text still
        // updates the error and the button state.
        edtPhoneNumber.afterTextChanged {
            if (validatePhoneNumber()) {
                presenter.updatePhone(it)
            }
        }

        cbShareMedicalHistory.setOnCheckedChangeListener { _, isChecked ->
            presenter.setShareMedicalHistory(isChecked)
        }

        // Re-validates so that toggling consent enables or disables the confirm button without a
        // phone edit.
        cbAgreeAll.setOnCheckedChangeListener { _, isChecked ->
            validatePhoneNumber()
            presenter.acceptAllLegalTexts(isChecked)
        }

        cbAgreeAllText.text = wrapSpannable(
            getString(R.string.AMWELL_CONSENT_EVERYTHING),
            getString(R.string.AMWELL_CONSENT_CLICKABLE_EVERYTHING)
        ) {
            presenter.showAllDisclaimers()
        }

        // Lets the TextView dispatch taps to clickable spans, which is how the disclaimer lambda
        // above is reached.
        cbAgreeAllText.movementMethod = LinkMovementMethod.getInstance()

        val areAllAccepted = presenter.acceptedAllLegalTexts()
        cbAgreeAll.isChecked = areAllAccepted

        cbShareMedicalHistory.isChecked = presenter.shareMedicalHistory()

        // Setting the text fires the afterTextChanged handler, so a valid default number is
        // validated and sent back to the presenter.
        display(presenter.defaultMobilePhone())
    }

    override fun presenterComponent() = TorbeVikApplication.appComponent.amWell()

    override fun display(callbackPhone: String) {
        edtPhoneNumber.setText(callbackPhone)
    }

    override fun displayModality(
        availableModalities: Set<VisitModality>,
        selectedModality: VisitModality?
    ) {

        // With no modalities the section is hidden, and the radio buttons and their listeners are
        // left untouched.
        if (availableModalities.isEmpty()) {
            layoutModality.gone()
            return
        }

        // The modality choice is only shown when there is more than one option
        if (availableModalities.size > 1) {
            layoutModality.visible()
        } else {
            layoutModality.gone()
        }

        val phoneModality =
            availableModalities.find { it.modalityType == "PHONE" }
        val videoModality =
            availableModalities.find { it.modalityType == "VIDEO" }

        if (phoneModality != null) {
            rbPhone.visible()
            rbPhone.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    presenter.updateModality(phoneModality)
                }
            }
        } else {
            rbPhone.gone()
        }

        if (videoModality != null) {
            rbVideo.visible()
            rbVideo.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    presenter.updateModality(videoModality)
                }
            }
        } else {
            rbVideo.gone()
        }

        // The listeners are attached first, so checking a button here reports the choice to the
        // presenter. With no prior selection, video is preferred when offered, otherwise phone.
        if (selectedModality != null) {
            if (selectedModality.modalityType == "VIDEO") {
                rbVideo.isChecked = true
            } else {
                rbPhone.isChecked = true
            }
        } else {
            if (videoModality != null) {
                rbVideo.isChecked = true
            } else {
                rbPhone.isChecked = true
            }
        }

    }

    override fun validatePhoneNumber(): Boolean {
        val phoneNumberMinLength = 6
        val phoneNumberMaxLength = 13
        // The range is inclusive: 5 characters fails, 6 and 13 pass, 14 fails.
        val phoneValid = edtPhoneNumber.text.length in phoneNumberMinLength..phoneNumberMaxLength

        tilPhoneNumber.error =
            if (phoneValid) null else getString(
                R.string.phone_number_length_error,
                phoneNumberMinLength.toString(),
                phoneNumberMaxLength.toString()
            )

        // Requires both the valid length and the consent checkbox, so confirming is blocked until
        // both hold.
        btnConfirm.isEnabled = phoneValid && cbAgreeAll.isChecked

        return phoneValid
    }

    companion object {

        fun newInstance(): AmWellVisitDetailsFragment = AmWellVisitDetailsFragment()
    }
}
