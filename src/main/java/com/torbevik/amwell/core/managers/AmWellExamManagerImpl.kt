package com.torbevik.amwell.core.managers

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.consumer.DeviceIntegration
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKCallback
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.generated.AmWellExamIntegrationData
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Concrete implementation of a [AmWellExamManager] using the AmWell SDK
 */
class AmWellExamManagerImpl(private val awsdk: AWSDK) : AmWellExamManager {
    /**
     * Uploads the exam data as a new exam that will be associated with the given [Visit].
     *
     * @param consumer                  The [Consumer] object
     * @param visit                     Associated [Visit]
     * @param entries                   The data collection with all the needed extra fields for the integration request
     *
     * @return [Observable] that contains an [SDKResponse] with [DeviceIntegration] object or [SDKError] on failure
     */
    override fun addExams(consumer: Consumer, visit: Visit, entries: ArrayList<AmWellExamIntegrationData>): Observable<SDKResponse<DeviceIntegration, SDKError>> {
        // The request is built inside create, so nothing is sent until the Observable is
        // subscribed.
        return Observable.create<SDKResponse<DeviceIntegration, SDKError>> {
            val deviceIntegrationRequest = awsdk.consumerManager.newDeviceIntegrationRequest(visit)

            // One exam data request per entry, kept in input order; an empty list sends an
            // integration with no exam data.
            deviceIntegrationRequest.examData = entries.map {
                // Logs each entry's identifiers before conversion, to help trace what was
                // uploaded.
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellExamManagerImpl::addExams checkupTypes-${it.checkupTypes} date-${it.startDate} integrationIdentifier-${it.integrationIdentifier}")
                awsdk.consumerManager.newExamDataRequest(it.integrationIdentifier,
                        it.startDate,
                        it.checkupTypes)
            }
            // Sets the visit explicitly on the request even though it was created from the same
            // visit.
            deviceIntegrationRequest.visit = visit
            // The callback emits the SDK result on success or an SDKError response on failure.
            awsdk.consumerManager.addDeviceIntegration(consumer, deviceIntegrationRequest, ObservableEmitterSDKCallback(it))
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
}
