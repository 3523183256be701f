/*
 * Runs the billing step of a visit: when a view attaches, it fetches the visit's payment method
 * and passes the visit, the method and the organization name to the view. It then shows a generic
 * error dialog or an expired-card dialog if the response calls for one. Coupon codes go through
 * the payment manager, and an accepted coupon sets wasCouponAdded and repeats the same fetch. Each
 * async call shows the progress indicator first, hides it in its handler, and is registered
 * through addDisposable. Going back asks for confirmation before the flow is discarded.
 */
package com.torbevik.amwell.ui.exam.payment

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.billing.PaymentMethod
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.R
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.flow.steps.DialogStepAction
import com.torbevik.amwell.core.managers.AmWellConsumerPaymentManager
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.steps.AmWellActivityDescriptor
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.generated.AmWellPaymentController
import com.torbevik.generated.PlatformController
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class AmWellPaymentPresenter : BasePlatformPresenter<AmWellPaymentPresenter.View>() {

    interface View {
        fun display(visit: Visit, paymentMethod: PaymentMethod?, organizationName: String)
    }

    @Inject
    lateinit var controller: AmWellPaymentController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var amWellConsumerPaymentManager: AmWellConsumerPaymentManager

    /**
     * The visit is only read from the serialized flow under this key; while it is null,
     * applyCouponCode and updateCost do nothing.
     */
    @SerializedKey(key = "AmWellFlowModelKeys_amwell_visit", onlyDeserialize = true)
    private var visit: Visit? = null

    /**
     * Set to true once a coupon is accepted; nothing in this class resets it.
     */
    var wasCouponAdded = false

    override fun platformController(): PlatformController = controller.platformController()

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // The payment method is fetched again each time a view attaches, so a reattached view gets
        // a fresh display.
        updateCost()
    }

    override fun back() {
        // Only a POSITIVE action discards the flow; any other action keeps the user on this
        // screen.
        dialogRegistry.show(DialogUrlBuilder("tyto://general/status") {
            title(R.string.BILLING_WEB_VIEW_CANCEL_VISIT_ALERT_BUTTON)
            message(R.string.APPOINTMENT_ABORT_MEETING_MESSAGE)
            parameter(
                "positive_button_text",
                LocalizationHelper.getNativeIdByResourceId(R.string.KEY_YES).toString()
            )
            parameter(
                "negative_button_text",
                LocalizationHelper.getNativeIdByResourceId(R.string.KEY_NO).toString()
            )
        }) { action ->
            if (action == DialogStepAction.POSITIVE) {
                discard()
            }
        }
    }

    fun updatePaymentMethod() {
        controller.updatePaymentMethod()
    }

    fun applyCouponCode(coupon: String) {
        // An empty code returns before the progress indicator is shown or the manager is called.
        if (coupon.isEmpty()) {
            return
        }
        visit?.let { visit ->
            showProgress(dispatcher)
            addDisposable(amWellConsumerPaymentManager.applyCouponCode(visit, coupon)
                .subscribe({ handleAddCouponResult(it) }, { handleAddCouponError(it) }))
        }
    }

    private fun handleAddCouponResult(response: SDKResponse<Void, SDKError>) {
        hideProgress(dispatcher)
        // The error message is preferred, and the suggestion title is the fallback; if both are
        // null, the spinner is hidden and no dialog appears.
        if (!response.isSuccess) {
            (response.error?.message
                ?: response.error?.sdkResponseSuggestion?.title)?.let { showCouponError(it) }
        } else {
            wasCouponAdded = true
            updateCost()
        }
    }

    private fun showCouponError(msg: String) {
        DialogUrlBuilder("tyto://general/error") {
            title(R.string.KEY_ERROR)
            fullTextMessage(msg)
            positiveButton(R.string.KEY_OK)
        }.prepare().also {
            dispatcher.dispatchUrl(it)
        }
    }

    private fun handleAddCouponError(error: Throwable?) {
        // Like the result handler, this path hides the spinner, and it falls back to a
        // fixed message when the throwable has none.
        hideProgress(dispatcher)
        showCouponError(error?.message ?: "Failed to add coupon")
    }

    /**
     * Offers the proposed code only when the cost allows a coupon; a missing visit or cost, or
     * canApplyCouponCode() being false, gives "".
     */
    fun getProposedCoupon() = visit?.visitCost?.takeIf { it.canApplyCouponCode() }?.proposedCouponCode ?: ""

    /**
     * A visit is free when it does not require a payment method; a missing visit counts as not
     * free.
     */
    fun isFree() = visit?.requiresPaymentMethod()?.not() ?: false

    override fun encounterStatus(): String = "PREPARATION"

    override fun activityLogDescription() = AmWellActivityDescriptor.BILLING.descriptor

    private fun updateCost() {
        visit?.let { visit ->
            showProgress(dispatcher)
            addDisposable(amWellConsumerPaymentManager.getPaymentMethod(visit).subscribe { response ->
                hideProgress(dispatcher)
                // The view is updated before any error check, so a failed response is still
                // displayed, possibly with a null payment method.
                view?.display(visit, response.result, controller.organizationName)
                if (!response.isSuccess) {
                    // A missing credit card shows no dialog and leaves the view to show the absent
                    // method; every other failure shows the generic error with code 708.
                    if (response.error?.sdkErrorReason == "CREDIT_CARD_MISSING") {
                        //DO NOT DISPLAY DIALOG
                    } else {
                        dialogRegistry.show(DialogUrlBuilder("tyto://general/status") {
                            message(R.string.AMWELL_GENERIC_ERROR_MSG_WITH_CODE, "708")
                            parameter(
                                "positive_button_text",
                                LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString()
                            )
                        }) {}
                    }
                }
                // The expired dialog needs a successful response, a paid visit and isExpired being
                // true; a null result skips it.
                if (response.isSuccess && !isFree() && response.result?.isExpired == true) {
                    dialogRegistry.show(DialogUrlBuilder("tyto://general/status") {
                        title(R.string.AMWELL_BILLING_EXPIRED_TITLE)
                        // A null lastDigits becomes an empty string in the message.
                        val lastDigits: String? = response.result?.lastDigits
                        message(
                            R.string.AMWELL_BILLING_EXPIRED_PARAMMESSAGE,
                            lastDigits.orEmpty()
                        )
                        parameter(
                            "positive_button_text",
                            LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString()
                        )
                    }) {}
                }
            })
        }
    }

}
