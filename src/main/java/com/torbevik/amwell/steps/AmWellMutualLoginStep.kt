/*
 * Logs the consumer in with a token taken from the mutual-login controller, chains authentication
 * into a consumer fetch, then runs a two-way patient sync before starting keep-alive and advancing
 * the flow. The flatMap turns a failed authentication into a consumer-typed response carrying the
 * auth error, so one subscriber handles both authentication and consumer-fetch failures. State
 * passes through amWellDataStore: the authentication is stored before the consumer fetch and the
 * consumer before the sync, and both are cleared or reset on failure. The support report is built
 * from the consumer and cached patient data and submitted without blocking the flow.
 */
package com.torbevik.amwell.steps

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.amwell.core.managers.AmWellPatientSyncService
import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.core.rx.createEmptyObservable
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.services.AmWellKeepAliveService
import com.torbevik.generated.AmWellMutualLoginController
import com.torbevik.generated.Api
import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientsController
import com.torbevik.generated.ResultListener
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

import javax.inject.Inject

/**
 * AmWell flow step: authenticate the consumer with the mutual-login token, fetch the Consumer entity,
 * sync patients, start keep-alive, then [next]. If authentication fails the stored data is cleared and
 * [back] is called; if the patient sync fails a support report is sent and the flow is discarded.
 */
class AmWellMutualLoginStep(private val amWellMutualLoginController: AmWellMutualLoginController)
    : BasePlatformStep(amWellMutualLoginController.platformController()) {

    /**
     * These are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var amWellManager: AmWellManager

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var amWellConsumerManager: AmWellConsumerManager

    @Inject
    lateinit var amWellPatientSyncService: AmWellPatientSyncService

    @Inject
    lateinit var amWellPracticeProviderManager: AmWellPracticeProviderManager

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var patientsController: PatientsController

    override fun component() = TorbeVikApplication.appComponent.amWell()

    /**
     * Authenticates, fetches the consumer, syncs patients, starts keep-alive, then [next];
     * on authentication errors clears data and calls [back], on failed sync reports and discards.
     */
    override fun execute() {
        super.execute()

        val token = amWellMutualLoginController.getToken()

        amWellManager.authenticateMutual(token)
                // On successful authentication store it and fetch the Consumer object;
                // otherwise pass the error on as an empty response
                .flatMap { authenticationResponse ->
                    val authentication = authenticationResponse.result
                    // A successful response with a null result is treated as a failure.
                    return@flatMap if (authenticationResponse.isSuccess && authentication != null) {
                        // Stored before fetching the consumer; if that fetch fails, the
                        // subscriber's clear() removes it again.
                        amWellDataStore.authentication = authentication
                        amWellConsumerManager.getConsumer(authentication)
                    } else {
                        // The result is null, so the subscriber's consumer == null check takes the
                        // failure branch whatever isSuccess reports, while the original error and
                        // throwable are kept.
                        val sdkResponse = SDKResponse<Consumer, SDKError>(null, authenticationResponse.error, authenticationResponse.throwable)
                        createEmptyObservable(sdkResponse)
                    }
                }
                .subscribe { response ->
                    val consumer = response.result
                    if (!response.isSuccess || consumer == null) {
                        // If authentication fails, clear any previously stored state and navigate back.
                        amWellDataStore.clear()
                        back()
                    } else {
                        // Set before the sync starts, and reset to null if the sync fails, so a
                        // consumer is left stored only when the flow goes on.
                        amWellDataStore.loggedInConsumer = consumer
                        amWellPatientSyncService.fullTwoWayPatientsSync(consumer) { isSuccessful: Boolean, errorMessage: String ->
                            if (isSuccessful) {
                                // Keep-alive starts only after a successful sync and before the
                                // flow advances.
                                AmWellKeepAliveService.startSendingKeepAlive(
                                    amWellPracticeProviderManager,
                                    amWellDataStore,
                                    api
                                )
                                next()
                            } else {
                                // The consumer passed here is the local value, which is still
                                // available even though the stored copy is cleared on the next
                                // line.
                                sendSupportReport(errorMessage, consumer)
                                // discard() runs straight after the report is submitted and does
                                // not wait for its result.
                                amWellDataStore.loggedInConsumer = null
                                discard()
                            }
                        }
                    }
                }
    }

    /**
     * Send a support report on failed merges.
     */
    fun sendSupportReport(errorMessage: String, consumer: Consumer?) {

        // "NA" stands in when the consumer or the field is null.
        val userPhone = consumer?.phone ?: "NA"
        val userName = consumer?.fullName ?: "NA"
        val patientList = patientsController.patientList
        // Takes the first patient flagged primary; if there is none, the telehealth ID is null and
        // appears as "null" in the report.
        val primaryUser = patientList.firstOrNull { it.isPrimary }
        val cachedUser = patientsController.cachedUser
        val userAmwellTelehealthID = primaryUser?.amwellTelehealthID

        // The string templates print null fields literally, e.g. a cachedUser without a phone
        // yields "Tyto-UserPhone=null".
        val reportMessage = "errorMessage=$errorMessage, AmWell-UserName=$userName ::Failed to Login to Tyto app. " +
                "AMWell-UserPhone=$userPhone Tyto-UserAmwellTelehealthID=$userAmwellTelehealthID Tyto-UserEmail=${cachedUser.email} " +
                "Tyto-UserName=${cachedUser.userName} Tyto-UserPhone=${cachedUser.phone}"
        patientsController.submitAssistanceRequest(
                "AmWell-UserPhone=$userPhone",
                "AMWELL_MERGE_PATIENTS",
                reportMessage,
                0,
                object : ResultListener<Int, NativeError> {
                    // The returned Int is ignored; success is only logged.
                    override fun onSuccess(response: Int?) {
                        TytoLogger.e(
                            TytoModuleEnum.TytoModule.TytoModuleLogin,
                            "AmWellMutualLoginStep::sendSupportReport PASS"
                        )
                    }

                    // A failed submission is only logged and is not retried.
                    override fun onFail(response: NativeError) {
                        TytoLogger.e(
                            TytoModuleEnum.TytoModule.TytoModuleLogin,
                            "AmWellMutualLoginStep::sendSupportReport fail"
                        )
                    }
                }
        )
    }
}
