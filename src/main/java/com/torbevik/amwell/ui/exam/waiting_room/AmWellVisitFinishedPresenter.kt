/*
 * Closes out an AmWell visit once its end result is known. The first time a view is attached, it
 * removes the join notification and reports the ended encounter to the platform. It then clears
 * the call state and stops the waiting room's static start-visit callback and keep-alive timer.
 * Next it either offers a transfer to another provider or shows an end-of-visit status dialog
 * followed by a survey. `resultCode` and `visit` are read only when that first attach happens, so
 * they must be set before it.
 */
package com.torbevik.amwell.ui.exam.waiting_room

import android.app.NotificationManager
import android.content.Context
import com.taldavo.sdk.entity.provider.Provider
import com.taldavo.sdk.entity.visit.Visit
import com.google.gson.annotations.SerializedName
import com.torbevik.R
import com.torbevik.amwell.core.flow.steps.DialogStepAction
import com.torbevik.amwell.core.managers.AmWellVisitManager
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.firebase.removeNotification
import com.torbevik.generated.AmWellWaitingRoomController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.SurveyType
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher
import io.reactivex.functions.Consumer
import javax.inject.Inject

class AmWellVisitFinishedPresenter : BasePlatformPresenter<AmWellVisitFinishedPresenter.View>() {

    @Inject lateinit var controller: AmWellWaitingRoomController
    @Inject lateinit var dispatcher: IActionDispatcher
    @Inject lateinit var contextProvider: ContextProvider
    @Inject lateinit var amWellVisitManager: AmWellVisitManager

    /**
     * A null `resultCode` takes the `else` branch of every mapping below. A null `visit` skips
     * both the encounter update and the transfer path.
     */
    var resultCode: Int? = null
    var visit: Visit? = null
    /**
     * Makes `handleVisitEnded` run once per presenter instance, however many times `onTakeView` is
     * called.
     */
    private var visitEndHandled = false

    override fun platformController(): PlatformController? { return controller.platformController()}

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        (contextProvider.getContext()!!.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.removeNotification(AmWellWaitingRoomPresenter.joinVisitNotificationId)
        if (!visitEndHandled) {
            visitEndHandled = true
            handleVisitEnded()
        }
    }

    interface View

    /**
     * Maps the result code to a localized status message. For example, 1008 and 1009 both give
     * `connectionFailed`, while 1004, 1007 and any unlisted code give `unknown`.
     */
    private fun messageForEndReason() = contextProvider.getContext()!!.getString(when (resultCode) {
        1001 -> R.string.AMWELL_VISITEND_visitEnded
        1000 -> R.string.AMWELL_VISITEND_providerUnavailable
        1003 -> R.string.AMWELL_VISITEND_consumerCancel
        1002 -> R.string.AMWELL_VISITEND_visitExpired
        1004, 1007 -> R.string.AMWELL_VISITEND_unknown
        1008, 1009 -> R.string.AMWELL_VISITEND_connectionFailed
        1005 -> R.string.AMWELL_VISITEND_providerDeclined
        1006 -> R.string.AMWELL_VISITEND_noAccess
        else -> R.string.AMWELL_VISITEND_unknown
    })



    /**
     * Builds the fixed English text sent with the platform encounter update, using the same code
     * grouping as the localized message.
     */
    private fun messageForEncounter() = when (resultCode) {
        1001 -> "The visit has ended"
        1000 -> "Provider is no longer available"
        1002 -> "The visit ran out of time"
        1003 -> "You have canceled the visit"
        1008, 1009 -> "Connection failed for an unknown reason"
        1005 -> "The provider declined the visit"
        1006 -> "You do not have access for this visit"
        1004, 1007 -> "The visit ended for an undefined error"
        else -> "The visit ended for an undefined error"
    }

    /**
     * The encounter update and cleanup run before the transfer check, so they happen on both the
     * transfer path and the status-dialog path.
     */
    private fun handleVisitEnded() {
        visit?.sourceId?.let { sourceId ->
            platformController()?.updateAmWellEncounter(
                    sourceId, "ENDED","Amwell waiting room ended",
                    "COMPLETE", messageForEncounter())
        }

        val message = messageForEndReason()
        controller.setAmwellCallState(false)
        AmWellWaitingRoomPresenter.disposeStartVisitCallback()
        AmWellWaitingRoomPresenter.stopKeepAliveTimer()

        val cVisit = visit
        // Only codes accepted by `isValid` can lead to a transfer. A visit ending with 1003, 1005
        // or 1006 gets the status dialog even when it has a transfer.
        if (isValid(resultCode) && cVisit != null && cVisit.hasVisitTransfer()) {
            handleVisitTransfer(cVisit)
            return
        }

        // The survey opens from the dialog's callback, with its type chosen by `getSurveyType`.
        dialogRegistry.show(DialogUrlBuilder("tyto://general/status"){
            title(R.string.AMWELL_VISITEND_title)
            fullTextMessage(message)
            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
        }){
            controller.showSurvey(getSurveyType(resultCode))
        }

    }

    private fun handleVisitTransfer(visit: Visit) {
        // If no provider is found, the suggestion is still shown, just without a provider name.
        val provider = getProviderForManualTransfer(visit)
        val providerName = provider?.fullName ?: ""
        val message =  contextProvider.getContext()!!.getString(R.string.AMWELL_TRANSFER_SUGGESTION_TITLE, providerName)

        dialogRegistry.show(DialogUrlBuilder("tyto://amwell/dialog/dialog_amwell_cancel_visit"){
            localizedMessage(message)
            parameter("positive_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
            parameter("negative_button_text", LocalizationHelper.getNativeIdByResourceId(R.string.KEY_DECLINE).toString())
        }){action ->
            if (action == DialogStepAction.POSITIVE) {
                // accept
                showProgress(dispatcher)
                // On failure, `next()` moves the flow on. On success, the new visit and its
                // context are stored in the flow model. A null context routes back to the waiting
                // room; otherwise the flow goes to the transfer.
                amWellVisitManager.acceptPostVisitTransfer(visit).subscribe(Consumer { response ->
                    hideProgress(dispatcher)
                    if (response.isSuccess.not()) {
                        next()
                    } else {
                        val savedVisit = response.visit
                        val savedVisitContext = response.newVisitContext
                        flowModel?.add("AmWellFlowModelKeys_amwell_visit", savedVisit)
                        flowModel?.add("AmWellFlowModelKeys_amwell_visit_context", savedVisitContext)
                        if (savedVisitContext == null) {
                            controller.visitTransferToWaitingRoom()
                        } else {
                            controller.visitTransfer()
                        }
                    }
                })
            } else {
                //decline
                showProgress(dispatcher)
                // After cancelling, the cancel-visit survey is shown whatever the original result
                // code was.
                amWellVisitManager.cancelVisit(visit).subscribe(Consumer {
                    hideProgress(dispatcher)
                    controller.showSurvey(SurveyType.SURVEY_CANCEL_VISIT)}) //open the cancel survey once the visit is canceled
            }

        }
    }

    /**
     * Result codes for which a post-visit transfer may be offered. Null and all other codes return
     * false.
     */
    private fun isValid(resultCode: Int?): Boolean {
        return resultCode == 1000
                || resultCode == 1001
                || resultCode == 1002
                || resultCode == 1004
                || resultCode == 1007
                || resultCode == 1008
                || resultCode == 1009
    }

    // Reads the field serialized as "providerForManualTransfer" through reflection
    private fun getProviderForManualTransfer(visit: Visit): Provider? {
        // `declaredFields` lists only fields declared on the visit's runtime class, not inherited
        // ones. The first field whose `SerializedName` matches is made accessible and read; a
        // value that isn't a `Provider` yields null.
        val fields = visit.javaClass.declaredFields
        for (field in fields) {
            val annotations = field.annotations
            for (annotation in annotations) {
                if (annotation is SerializedName && annotation.value == PROVIDER_FOR_MANUAL_TRANSFER) {
                    field.isAccessible = true
                    return field.get(visit) as? Provider
                }
            }
        }
        // Reached when no declared field carries the matching annotation.
        return null
    }

    /**
     * 1001 leads to the post-visit survey and 1003 to the cancel survey; every other code, and
     * null, gives no survey.
     */
    private fun getSurveyType(resultCode: Int?): SurveyType =
        when (resultCode){
            1001 -> SurveyType.SURVEY_POST_VISIT
            1003 -> SurveyType.SURVEY_CANCEL_VISIT
            else -> SurveyType.SURVEY_NONE
        }


    companion object {
        /**
         * Must equal the serialized name of the provider field on `Visit`, since that is the only
         * way the reflection lookup finds it.
         */
        private const val PROVIDER_FOR_MANUAL_TRANSFER = "providerForManualTransfer"
    }
}
