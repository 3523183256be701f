/*
 * Collects insurance details from a form model, writes them into an SDK subscription update
 * request for a chosen consumer, validates that request locally, and sends it through the insurer
 * manager. Validation errors from the local check, from the SDK callback or from an SDK error are
 * each turned into localized text and shown under one shared failure header. A progress indicator
 * is shown before validation and hidden on every exit path. After a successful update, the
 * selected consumer is fetched again from the logged-in consumer, and then the caller's success
 * action runs.
 */
package com.torbevik.amwell.ui.insurer

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.SDKLocalDate
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.insurance.SubscriptionUpdateRequest
import com.taldavo.sdk.manager.SDKValidatedCallback
import com.torbevik.R
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.managers.AmWellInsurerManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.amwell.ui.insurer.model.UpdateInsuranceModel
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.helper.getString
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher
import java.util.HashMap
import java.util.TimeZone
import javax.inject.Inject

/**
 * Subclasses supply the selected consumer and its telehealth id, and receive the refreshed
 * consumer after a successful update; all other fields are injected and must be set before any
 * method here runs.
 */
abstract class AmWellInsuranceBasePresenter<View> : BasePlatformPresenter<View>() {

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var awInsurerManager: AmWellInsurerManager

    @Inject
    lateinit var consumerManager: AmWellConsumerManager

    @Inject
    lateinit var contextProvider: ContextProvider

    @Inject
    lateinit var dispatcher: IActionDispatcher

    /**
     * Read only by selectedConsumerName; the update methods take the consumer as a parameter
     * instead.
     */
    abstract fun getSelectedConsumer(): Consumer?

    abstract fun getSelectedPatientTelehealthId(): String

    /**
     * Called asynchronously from refreshSelectedConsumerModel with the dependent fetched after a
     * successful update.
     */
    abstract fun setSelectedConsumer(selectedConsumer: Consumer?)

    /**
     * Both arguments must be non-null; if either is null, nothing is sent and only the generic
     * error is shown.
     */
    protected fun validateAndSendUpdateInsuranceRequest(selectedConsumer: Consumer?,
        updateInsuranceModel: UpdateInsuranceModel?, successAction: (() -> Unit)?) {
        if (updateInsuranceModel != null && selectedConsumer != null) {
            showProgress(dispatcher)
            val subscriptionUpdateRequest = awInsurerManager.getSubscriptionUpdateRequest(selectedConsumer)
            // The model is copied in before validation, so validation sees the merged values
            // rather than the request as the manager first built it.
            fillSubscriptionUpdateRequest(updateInsuranceModel, subscriptionUpdateRequest)
            val errors: MutableMap<String, String> = HashMap()
            // The validator reports problems by filling the map with a field path and a reason
            // code per entry; an empty map means the request may be sent.
            awInsurerManager.validateSubscriptionUpdateRequest(subscriptionUpdateRequest, errors)
            if (errors.isNotEmpty()) {
                // Progress is hidden here because executeSubscriptionUpdateRequest, which would
                // otherwise hide it, is not reached on this branch.
                hideProgress(dispatcher)
                parseErrorsAndShow(errors)
            } else {
                executeSubscriptionUpdateRequest(subscriptionUpdateRequest, successAction)
            }
        } else {
            showAWSDKError(getString(R.string.GOT_ERROR))
        }
    }

    /**
     * Follows the same path as validateAndSendUpdateInsuranceRequest but skips
     * fillSubscriptionUpdateRequest, so the request is validated and sent exactly as the manager
     * builds it; the model must still be non-null to pass the check, although none of its fields
     * are used.
     */
    fun continueWOInsurance(selectedConsumer: Consumer?, updateInsuranceModel: UpdateInsuranceModel?, successAction: (() -> Unit)?) {
        if (updateInsuranceModel != null && selectedConsumer != null) {
            showProgress(dispatcher)
            val subscriptionUpdateRequest = awInsurerManager.getSubscriptionUpdateRequest(selectedConsumer)
            val errors: MutableMap<String, String> = HashMap()
            awInsurerManager.validateSubscriptionUpdateRequest(subscriptionUpdateRequest, errors)
            if (errors.isNotEmpty()) {
                hideProgress(dispatcher)
                parseErrorsAndShow(errors)
            } else {
                executeSubscriptionUpdateRequest(subscriptionUpdateRequest, successAction)
            }
        } else {
            showAWSDKError(getString(R.string.GOT_ERROR))
        }
    }

    /**
     * Each model field overwrites the request only when it is non-null, so a null field keeps
     * whatever value the manager put into the request.
     */
    private fun fillSubscriptionUpdateRequest(updateInsuranceModel: UpdateInsuranceModel,
                                              subscriptionUpdateRequest: SubscriptionUpdateRequest) {
        val healthPlan = updateInsuranceModel.insurer?.healthPlan
        if (healthPlan != null) {
            subscriptionUpdateRequest.subscription.healthPlan = healthPlan
        }
        val relationship = updateInsuranceModel.relationship
        if (relationship != null) {
            subscriptionUpdateRequest.subscription.relationship = relationship
        }
        val primarySubscriberFirstName = updateInsuranceModel.primarySubscriberFirstName
        if (primarySubscriberFirstName != null) {
            subscriptionUpdateRequest.subscription.primarySubscriberFirstName = primarySubscriberFirstName
        }
        val primarySubscriberLastName = updateInsuranceModel.primarySubscriberLastName
        if (primarySubscriberLastName != null) {
            subscriptionUpdateRequest.subscription.primarySubscriberLastName = primarySubscriberLastName
        }
        val primarySubscriberDob = updateInsuranceModel.primarySubscriberDob
        if (primarySubscriberDob != null) {
            // The date must be in month-day-year form, for example "04-15-1980"; if parsing yields
            // null, the request keeps its existing date of birth.
            val dateOfBirth = SDKLocalDate.valueOf(primarySubscriberDob, "MM-dd-yyyy", TimeZone.getDefault())
            if (dateOfBirth != null) {
                subscriptionUpdateRequest.subscription.primarySubscriberDateOfBirth = dateOfBirth
            }
        }
        val subscriberId = updateInsuranceModel.subscriberId
        if (subscriberId != null) {
            subscriptionUpdateRequest.subscription.subscriberId = subscriberId
        }
        val subscriberSuffix = updateInsuranceModel.subscriberSuffix
        if (subscriberSuffix != null) {
            subscriptionUpdateRequest.subscription.subscriberSuffix = subscriberSuffix
        }
    }

    protected fun executeSubscriptionUpdateRequest(
        subscriptionUpdateRequest: SubscriptionUpdateRequest,
        successAction: (() -> Unit)?
    ) {
        // All three callback paths hide progress first, so the indicator shown by the caller is
        // cleared exactly once per request.
        awInsurerManager.updateSubscription(subscriptionUpdateRequest, object : SDKValidatedCallback<Void, SDKError> {
            override fun onResponse(aVoid: Void?, sdkError: SDKError?) {
                hideProgress(dispatcher)
                if (sdkError != null) {
                    parseSDKErrorAndShow(sdkError)
                } else {
                    // The refresh only starts an asynchronous fetch, so successAction can run
                    // before setSelectedConsumer receives the new consumer.
                    refreshSelectedConsumerModel()
                    successAction?.invoke()
                }
            }

            override fun onValidationFailure(map: Map<String, String>) {
                hideProgress(dispatcher)
                parseErrorsAndShow(map)
            }

            override fun onFailure(throwable: Throwable) {
                hideProgress(dispatcher)
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "Subscription update failed: $throwable")
                showAWSDKError(getString(R.string.GOT_ERROR))
            }
        })
    }

    /**
     * Does nothing when no consumer is logged in; otherwise it looks up the dependent matching the
     * subclass's telehealth id and passes the result to setSelectedConsumer.
     */
    protected fun refreshSelectedConsumerModel() {
        val consumer = amWellDataStore.loggedInConsumer
        if (consumer != null) {
            val disposable =
                consumerManager
                .getSelectedDependent(consumer, getSelectedPatientTelehealthId())
                .subscribe { response -> setSelectedConsumer(response.result) }
            // Handing the subscription to addDisposable ties its lifetime to this presenter
            // instead of leaving it untracked.
            addDisposable(disposable)
        }
    }

    /**
     * Joins first and last name with one space, for example "Ann" and "Lee" give "Ann Lee"; with
     * no selected consumer it is empty.
     */
    val selectedConsumerName: String
        get() {
            val selectedConsumer = getSelectedConsumer()
            return if (selectedConsumer != null) {
                selectedConsumer.firstName + " " + selectedConsumer.lastName
            } else {
                ""
            }
        }

    /**
     * Builds one line per map entry, separated by newlines, in the map's iteration order; for
     * example a single entry of subscriberId with FIELD_REQUIRED becomes the insurance id label, "
     * - ", then the provide-a-value text.
     */
    protected fun parseErrorsAndShow(errors: Map<String, String>) {
        val errorString = StringBuilder()
        for ((key, value) in errors) {
            if (errorString.isNotEmpty()) {
                errorString.append("\n")
            }
            errorString.append(parseFieldName(key)).append(" - ")
                .append(parseReasonName(value))
        }
        showAWSDKError(errorString.toString())
    }

    /**
     * Field paths not listed here, such as one for the health plan, fall back to the generic error
     * text.
     */
    private fun parseFieldName(field: String): String {
        return when (field) {
            "subscriptionUpdateRequest.subscription.subscriberId" -> getString(R.string.AMWELL_ENTER_CODE_INSURANCE_ID)
            "subscriptionUpdateRequest.subscription.primarySubscriberFirstName" -> getString(R.string.KEY_REGISTRATION_FIRST_NAME)
            "subscriptionUpdateRequest.subscription.subscriberSuffix" -> getString(R.string.AMWELL_ENTER_CODE_INSURANCE_ID_SUFFIX)
            "subscriptionUpdateRequest.consumer" -> getString(R.string.KEY_PATIENT)
            "subscriptionUpdateRequest.subscription.primarySubscriberLastName" -> getString(R.string.KEY_REGISTRATION_LAST_NAME)
            "subscriptionUpdateRequest.subscription.primarySubscriberDateOfBirth" -> getString(R.string.KEY_DATE_OF_BIRTH)
            "subscriptionUpdateRequest.subscription.relationship" -> getString(R.string.KEY_RELATIONSHIP)
            else -> getString(R.string.GOT_ERROR)
        }
    }

    /**
     * Any reason code other than the four listed maps to the generic error text.
     */
    private fun parseReasonName(reason: String): String {
        return when (reason) {
            "FIELD_REQUIRED" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_PROVIDE_VALUE)
            "FIELD_INVALID_SELECTION" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_INVALID_SELECTION)
            "FIELD_INVALID_FORMAT" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_INVALID_FORMAT)
            "FIELD_TOO_SHORT" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_TOO_SHORT)
            else -> getString(R.string.GOT_ERROR)
        }
    }

    private fun parseSDKErrorAndShow(sdkError: SDKError) {
        // Chooses a localized message from the SDK reason code; unknown codes fall back to the
        // generic error.
        val baseError = when(sdkError.sdkErrorReason) {
            "VALIDATION_HP_FEED_CONTROLLED" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_HP_FEED_CONTROLLED)
            "VALIDATION_REQ_PARAM_MISSING" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_REQ_PARAM_MISSING)
            "AUTH_ACCESS_DENIED" -> getString(R.string.AMWELL_INSURANCE_AUTH_ACCESS_DENIED)
            "VALIDATION_BAD_ELIG_INFO" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_BAD_ELIG_INFO)
            else -> getString(R.string.GOT_ERROR)
        }
        // When present, the SDK's own message is appended on a second line after the localized
        // one.
        if (sdkError.message.isNullOrEmpty()) {
            showAWSDKError(baseError)
        } else showAWSDKError("$baseError\n${sdkError.message}")
    }

    /**
     * Every error shown by this class goes through here, so each one appears under the
     * subscription-update-failed header, with an empty callback after dismissal.
     */
    protected fun showAWSDKError(error: String) {
        showError(getString(R.string.AMWELL_SUBSCRIPTION_UPDATE_FAILED) + "\n" + error
        ) { }
    }
}
