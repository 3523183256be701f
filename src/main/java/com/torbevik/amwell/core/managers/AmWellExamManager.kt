package com.torbevik.amwell.core.managers

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.consumer.DeviceIntegration
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.generated.AmWellExamIntegrationData

import io.reactivex.Observable

/**
 * Interface that provides operations for dealing with uploading examination data
 *
 * The operations can only be executed on a [Visit] and [Consumer] object which both
 * have to be checked in for success.
 */
interface AmWellExamManager {
    /**
     * Uploads the exam data as a new exam that will be associated with the given [Visit].
     *
     * @param consumer                  The [Consumer] object
     * @param visit                     Associated [Visit]
     * @param entries                   The data collection with all the needed extra fields for the integration request
     *
     * @return [Observable] that contains an [SDKResponse] with [DeviceIntegration] object or [SDKError] on failure
     */
    fun addExams(consumer: Consumer, visit: Visit, entries: ArrayList<AmWellExamIntegrationData>): Observable<SDKResponse<DeviceIntegration, SDKError>>
}
