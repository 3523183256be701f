/*
 * Shows a dialog asking the user to confirm the legal residence of the consumer read from the
 * serialized flow state. After the base step work runs, execute either shows the dialog or, when
 * no consumer was deserialized, goes back at once. The dialog is described by a URL built with
 * DialogUrlBuilder and handed to the injected DialogStepRegistry, whose callback routes the chosen
 * button. Positive continues the flow, negative asks the controller to open profile editing, and
 * neutral goes back.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.flow.steps.DialogStepAction
import com.torbevik.amwell.core.flow.steps.DialogStepRegistry
import com.torbevik.generated.AmWellVerifyLocationController
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder

import javax.inject.Inject

class AmWellVerifyLocationStep(private val amWellVerifyLocationController: AmWellVerifyLocationController) :
    BasePlatformStep(amWellVerifyLocationController.platformController()) {

    @SerializedKey(
        key = "AmWellFlowModelKeys_amwell_selected_consumer",
        onlyDeserialize = true
    )
    /**
     * Filled from the serialized flow state under the key above. If it stays null, execute goes
     * back without showing the dialog.
     */
    private var consumer: Consumer? = null

    /**
     * This is lateinit, so it must be injected before execute runs. Otherwise accessing it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dialogStepRegistry: DialogStepRegistry

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun execute() {
        super.execute()
        // The elvis only fires when consumer is null, because showLocationDialog returns Unit and
        // never null.
        consumer?.let {
            showLocationDialog(it)
        } ?: back()
    }

    private fun showLocationDialog(consumer: Consumer) {
        val dialogContent = DialogUrlBuilder(
            "tyto://amwell/dialog/dialog_amwell_verify_location"
        ) { val urlBuilder = this
            urlBuilder.title(LocalizationHelper.getNativeIdByResourceId(R.string.AMWELL_VERIFIY_LOCATION_TITLE).toString())
            // The residence name is formatted into the message. getContext()!! throws a
            // NullPointerException if no context is available.
            urlBuilder.fullTextMessage(
                contextProvider.getContext()!!.getString(
                    R.string.AMWELL_VERIFY_LOCATION_IS_REGISTERED_DATA,
                    consumer.legalResidence.name
                )
            )
            // The button label is set as raw text with the residence code formatted in, unlike the
            // other buttons, which use localized ids.
            urlBuilder.positiveButtonRawText(
                contextProvider.getContext()!!.getString(
                    R.string.AMWELL_USER_VERIFIY_HE_IS_IN,
                    consumer.legalResidence.code
                )
            )
            urlBuilder.negativeButton(
                LocalizationHelper.getNativeIdByResourceId(R.string.AMWELL_VERIFY_LOCATION_CHANGE).toString()
            )
            urlBuilder.neutralButton(LocalizationHelper.getNativeIdByResourceId(R.string.KEY_CANCEL).toString())
        }

        // Any action other than these three is ignored, so the step neither advances nor goes
        // back.
        dialogStepRegistry.show(dialogContent) { dialogStepAction ->
            when (dialogStepAction) {
                DialogStepAction.POSITIVE -> next()
                DialogStepAction.NEGATIVE -> amWellVerifyLocationController.launchEditProfile()
                DialogStepAction.NEUTRAL -> back()
                else -> {
                }
            }
        }
    }
}
