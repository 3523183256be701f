package com.torbevik.amwell.core.managers

import com.taldavo.sdk.entity.Authentication
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.SDKPasswordError
import com.taldavo.sdk.entity.State
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.legal.LegalText
import com.taldavo.sdk.entity.visit.VisitReport
import com.taldavo.sdk.entity.visit.VisitReportDetail
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import com.torbevik.generated.PatientEntry

import io.reactivex.Observable

/**
 * Reactive wrapper over the AmWell consumer operations; most calls emit an SDKResponse rather than
 * erroring the stream.
 */
interface AmWellConsumerManager {
    /**
     * Fetches current Consumer contact, account, provider, payment, health plan and membership details.
     *
     * @param auth The [Authentication] object for a Consumer
     */
    fun getConsumer(auth: Authentication): Observable<SDKResponse<Consumer, SDKError>>

    /**
     * Refreshes current Consumer contact, account, provider, payment, health plan and membership details.
     *
     * @param consumer The [Consumer] object to be refreshed
     */
    fun refreshConsumer(consumer: Consumer): Observable<SDKResponse<Consumer, SDKError>>

    /**
     * Fetches any healthcare professional domain specific disclaimer, that must be accepted by the Consumer.
     *
     * @param auth The [Authentication] object for a Consumer
     */
    fun getOutstandingDisclaimer(auth: Authentication): LegalText?

    /**
     * Accepts outstanding disclaimer by the Consumer.
     *
     * @param auth The [Authentication] object for a Consumer
     */
    fun acceptOutstandingDisclaimer(auth: Authentication): Observable<SDKResponse<Void, SDKError>>

    /**
     * Get explanations of patient data to help a Consumer complete their registration.
     */
    fun getEnrollmentDisclaimer(): Observable<SDKResponse<String, SDKError>>

    /**
     * Same return type as getEnrollmentDisclaimer; nothing in this interface says how the two
     * differ, so check the implementation before swapping one for the other.
     */
    fun fetchEnrollmentDisclaimer(): Observable<SDKResponse<String, SDKError>>

    /**
     * Updates the underlying model with new service key for the Consumer.
     *
     * @param consumer       The [Consumer] object
     * @param serviceKey     Optional service key provided by the Consumer. Can be an insurance subscriber ID, a claim
     * ID, a VIP, an alternative member ID, hospital membership card ID or other similar
     * domain specific alphanumeric ID.
     */
    fun addServiceKey(consumer: Consumer, serviceKey: String): Observable<SDKResponse<Void, SDKError>>

    /**
     * Gets a list of active dependents for the account holder (anyone that can connect through video visit using Amwell).
     *
     * @param consumer The [Consumer] object
     */
    fun getDependents(consumer: Consumer): Observable<SDKResponse<MutableList<Consumer>, SDKError>>

    /**
     * Resolves one dependent of the account holder by telehealthId; the returned Consumer is
     * expected to be that dependent rather than the parent.
     */
    fun getSelectedDependent(consumer: Consumer, telehealthId: String): Observable<SDKResponse<Consumer, SDKError>>

    /**
     * Retrieves a list of all prior [VisitReport], including details for all ad hoc Visits.
     * The list isn't sorted.
     *
     * @param consumer The [Consumer] object
     */
    fun getVisitReports(consumer: Consumer): Observable<SDKResponse<MutableList<VisitReport>, SDKError>>

    /**
     * Retrieves visit report details including Vitals, Biometrics and other details.
     *
     * @param consumer    The [Consumer] object
     * @param visitReport The [VisitReport] object
     */
    fun getVisitReportDetail(consumer: Consumer, visitReport: VisitReport): Observable<SDKResponse<VisitReportDetail, SDKError>>

    /**
     * Retrieves visit report details including Vitals, Biometrics and other details.
     *
     * @param consumer The [Consumer] object
     * @param visitId  The visit id used to load the visit report
     */
    fun getVisitReportDetail(consumer: Consumer, visitId: String): Observable<SDKResponse<VisitReportDetail, SDKError>>

    /**
     * Update a users state.
     * Valid states include INACTIVE, ACTIVE, DELETED.
     *
     * @param consumer The [Consumer] object
     * @param state    The [State] object
     */
    fun updateConsumerState(consumer: Consumer, state: State): Observable<SDKValidatedResponse<Consumer, SDKPasswordError>>

    /**
     * Updates the underlying model with the TytoPatient Consumer id
     *
     * @param consumer         The [Consumer] object of the parent user
     * @param sourceId         The TytoPatient Consumer id
     *
     * @return Observable containing a [SDKValidatedResponse] with [Consumer] object or [SDKError] on failure
     */
    fun updateDependentSourceId(consumer: Consumer, sourceId: String): Observable<SDKValidatedResponse<Consumer, SDKError>>

    /**
     * Updates the underlying model with the TytoPatient Consumer object
     *
     * @param consumer         The [Consumer] object of the parent user
     * @param patientEntry     The new TytoPatient Consumer object
     *
     * @return Observable containing a [SDKValidatedResponse] with updated [Consumer] object or [SDKError] on failure
     */
    fun updateDependentDetails(consumer: Consumer, patientEntry: PatientEntry): Observable<SDKValidatedResponse<Consumer, SDKError>>

    /**
     * Creates a new dependent to the parent consumer by using a tyto patient entry
     *
     * @param consumer         The [Consumer] object of the parent user
     * @param tytoPatient      The new TytoPatient Consumer object
     *
     * @return Observable containing a response object with updated [Consumer] object or [SDKError] on failure
     */
    fun createDependentByTytoPatient(consumer: Consumer, tytoPatient: PatientEntry): Observable<SDKValidatedResponse<Consumer, SDKError>>
}
