/*
 * Wraps the SDK's consumer-manager calls in RxJava Observables. Each request is built with
 * Observable.create and bridges the SDK callback to the emitter through
 * ObservableEmitterSDKCallback, or through the validated variant for updates and enrollment. Each
 * of these Observables subscribes on the io scheduler and delivers on the Android main thread.
 * Update and enrollment methods first copy name, date of birth and gender from a PatientEntry into
 * an SDK form, plus a legal-residence state for non-dependents, and then submit it. Dependents are
 * found by sourceId, and only updateConsumerObservable writes shared state, replacing the
 * logged-in consumer in AmWellDataStore after a matching successful update.
 */
package com.torbevik.amwell.core.managers

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.Authentication
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.SDKLocalDate
import com.taldavo.sdk.entity.SDKPasswordError
import com.taldavo.sdk.entity.State
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.consumer.ConsumerUpdate
import com.taldavo.sdk.entity.enrollment.DependentEnrollment
import com.taldavo.sdk.entity.legal.LegalText
import com.taldavo.sdk.entity.visit.VisitReport
import com.taldavo.sdk.entity.visit.VisitReportDetail
import com.taldavo.sdk.internal.entity.consumer.DependentUpdateImpl
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKCallback
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKValidatedCallback
import com.torbevik.amwell.core.rx.createEmptyObservable
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import com.torbevik.amwell.extentions.amWellGuidInternal
import com.torbevik.amwell.extentions.toAmWellGender
import com.torbevik.generated.PatientEntry

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

/**
 * Implementation of the Tyto wrapper for consumers accounts (dependents and users ).
 *
 */
class AmWellConsumerManagerImpl(private val awsdk: AWSDK, private val amWellDataStore: AmWellDataStore) : AmWellConsumerManager {

    override fun addServiceKey(consumer: Consumer, serviceKey: String): Observable<SDKResponse<Void, SDKError>> {
        // Observable.create is cold, so nothing reaches the SDK until subscription, and every new
        // subscription issues the request again. The same pattern is used by the methods below.
        return Observable.create<SDKResponse<Void, SDKError>> { awsdk.consumerManager.addServiceKey(consumer, serviceKey, ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun fetchEnrollmentDisclaimer(): Observable<SDKResponse<String, SDKError>> {
        // Issues the same SDK call as getEnrollmentDisclaimer below, so both methods yield the
        // same kind of response.
        return Observable.create<SDKResponse<String, SDKError>> { awsdk.consumerManager.getEnrollmentDisclaimer(ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun getVisitReports(consumer: Consumer): Observable<SDKResponse<MutableList<VisitReport>, SDKError>> {
        // The two nulls and false are passed unchanged to the SDK, so the list holds whatever the
        // SDK returns for those arguments.
        return Observable.create<SDKResponse<MutableList<VisitReport>, SDKError>> { awsdk.consumerManager.getVisitReports(consumer, null, null, false, ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun getVisitReportDetail(consumer: Consumer, visitId: String): Observable<SDKResponse<VisitReportDetail, SDKError>> {
        // Looks up the detail by visit id. The overload below takes the VisitReport object
        // instead.
        return Observable.create<SDKResponse<VisitReportDetail, SDKError>>  { awsdk.consumerManager.getVisitReportDetail(consumer, visitId, ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun getVisitReportDetail(consumer: Consumer, visitReport: VisitReport): Observable<SDKResponse<VisitReportDetail, SDKError>> {
        return Observable.create<SDKResponse<VisitReportDetail, SDKError>> { awsdk.consumerManager.getVisitReportDetail(consumer, visitReport, ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun getConsumer(auth: Authentication): Observable<SDKResponse<Consumer, SDKError>> {
        return Observable.create<SDKResponse<Consumer, SDKError>> { awsdk.consumerManager.getConsumer(auth, ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun refreshConsumer(consumer: Consumer): Observable<SDKResponse<Consumer, SDKError>> {
        return Observable.create<SDKResponse<Consumer, SDKError>> { awsdk.consumerManager.refreshConsumer(consumer, ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun getEnrollmentDisclaimer(): Observable<SDKResponse<String, SDKError>> {
        return Observable.create<SDKResponse<String, SDKError>> { awsdk.consumerManager.getEnrollmentDisclaimer(ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    /**
     * Synchronous and without SDK traffic: reads the disclaimer already carried by the
     * Authentication, which may be null.
     */
    override fun getOutstandingDisclaimer(auth: Authentication): LegalText? {
        return auth.outstandingDisclaimer
    }

    override fun acceptOutstandingDisclaimer(auth: Authentication): Observable<SDKResponse<Void, SDKError>> {
        return Observable.create<SDKResponse<Void, SDKError>> { awsdk.consumerManager.acceptOutstandingDisclaimer(auth, ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    @Suppress("UNCHECKED_CAST")
    override fun updateDependentDetails(consumer: Consumer, patientEntry: PatientEntry): Observable<SDKValidatedResponse<Consumer, SDKError>> {
        // Dependents go through the dependent-update form; everyone else goes through the
        // consumer-update form, which can also change legal residence.
        return if (consumer.isDependent) {
            updateDependentDetailsInternal(consumer, patientEntry)
        } else {
            // The consumer path is typed with SDKPasswordError. Generic types are erased, so this
            // cast is not checked at runtime and subscribers get the same response objects under
            // the SDKError type.
            updateConsumerDetailsInternal(consumer, patientEntry) as Observable<SDKValidatedResponse<Consumer, SDKError>>
        }
    }

    fun updateConsumerDetailsInternal(consumer: Consumer, patientEntry: PatientEntry): Observable<SDKValidatedResponse<Consumer, SDKPasswordError>> {
        // The form comes from the SDK for this consumer. Only the fields assigned below are set
        // here.
        val consumerUpdate = awsdk.consumerManager.getNewConsumerUpdate(consumer)
        consumerUpdate.firstName = patientEntry.firstName
        consumerUpdate.lastName = patientEntry.lastName
        // Legal residence is only updated for non dependents
        if (!consumer.isDependent) {
            val countries = awsdk.supportedCountries
            // Guards the index 0 read below, which would otherwise throw on an empty list.
            if (countries.isNotEmpty()) {
                // Only the first supported country is used
                val usaSupportedStates = awsdk.supportedCountries[0]?.states
                // Matching is exact string equality between the state name and amwellState. If
                // nothing matches, or the country has no states, legalResidence is left as the
                // form had it.
                val state = usaSupportedStates?.firstOrNull { it.name == patientEntry.amwellState }
                // Will only set if there is value
                state?.let { consumerUpdate.legalResidence = it }
            }
        }
        // Calendar.getInstance uses the default time zone, so the year, month and day come from
        // the device zone's view of dateOfBirth.
        val calendar = Calendar.getInstance()
        calendar.time = patientEntry.dateOfBirth
        // Calendar.MONTH is zero-based while SDKLocalDate takes a 1-based month. For example, 5
        // March 1990 gives MONTH 2 and becomes SDKLocalDate(1990, 3, 5).
        consumerUpdate.dob = SDKLocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar
                .get(Calendar.DAY_OF_MONTH))
        consumerUpdate.gender = patientEntry.sex.toAmWellGender()

        return Observable.create<SDKValidatedResponse<Consumer, SDKPasswordError>> { awsdk.consumerManager.updateConsumer(consumerUpdate, ObservableEmitterSDKValidatedCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    // Legal residence is not updated for dependents
    fun updateDependentDetailsInternal(consumer: Consumer, patientEntry: PatientEntry): Observable<SDKValidatedResponse<Consumer, SDKError>> {
        // The form is built directly from the consumer with an empty set, rather than obtained
        // from the consumer manager as in the consumer path.
        val updateForm = DependentUpdateImpl(consumer, emptySet())

        updateForm.firstName = patientEntry.firstName
        updateForm.lastName = patientEntry.lastName
        val calendar = Calendar.getInstance()
        calendar.time = patientEntry.dateOfBirth
        // Same zero-based to 1-based month shift as in the consumer path.
        updateForm.dob = SDKLocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar
                .get(Calendar.DAY_OF_MONTH))
        updateForm.gender = patientEntry.sex.toAmWellGender()
        return Observable.create<SDKValidatedResponse<Consumer, SDKError>> { awsdk.consumerManager.updateDependent(updateForm, ObservableEmitterSDKValidatedCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun updateDependentSourceId(consumer: Consumer, sourceId: String): Observable<SDKValidatedResponse<Consumer, SDKError>> {
        val updateForm = DependentUpdateImpl(consumer, emptySet())
        // Only sourceId is assigned, so this request changes nothing else that the code sets.
        updateForm.sourceId = sourceId
        return Observable.create<SDKValidatedResponse<Consumer, SDKError>> { awsdk.consumerManager.updateDependent(updateForm, ObservableEmitterSDKValidatedCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    override fun createDependentByTytoPatient(consumer: Consumer, tytoPatient: PatientEntry): Observable<SDKValidatedResponse<Consumer, SDKError>> {
        val enrollment: DependentEnrollment = awsdk.consumerManager.getNewDependentEnrollment(consumer)
        enrollment.firstName = tytoPatient.firstName
        enrollment.lastName = tytoPatient.lastName
        // Converts the Date with SDKLocalDate.valueOf rather than the Calendar steps above. The !!
        // throws a NullPointerException on the calling thread, before any Observable exists, if
        // valueOf returns null.
        enrollment.dob = SDKLocalDate.valueOf(tytoPatient.dateOfBirth)!!
        enrollment.gender = tytoPatient.sex.toAmWellGender()
        // isNullOrEmpty treats both a null id and "" as missing. In that case the id comes from
        // amWellGuidInternal instead.
        if (tytoPatient.amwellTelehealthID.isNullOrEmpty()) {
            enrollment.setSourceId("".amWellGuidInternal())
        } else {
            enrollment.setSourceId(tytoPatient.amwellTelehealthID)
        }
        return Observable.create<SDKValidatedResponse<Consumer, SDKError>> {
            // The true argument is passed to the SDK as is. Enrollment runs only when this
            // Observable is subscribed.
            awsdk.consumerManager.enrollDependent(enrollment, true, ObservableEmitterSDKValidatedCallback(it))
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    override fun getDependents(consumer: Consumer): Observable<SDKResponse<MutableList<Consumer>, SDKError>> {
        return Observable.create<SDKResponse<MutableList<Consumer>, SDKError>> { awsdk.consumerManager.getDependents(consumer, ObservableEmitterSDKCallback(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
    }

    // Dependents are matched by sourceId
    override fun getSelectedDependent(consumer: Consumer, telehealthId: String): Observable<SDKResponse<Consumer, SDKError>> {
        // If the account holder's own sourceId matches, that consumer is returned at once with
        // null error and throwable, without fetching dependents.
        if (consumer.sourceId == telehealthId) {
            return createEmptyObservable(SDKResponse<Consumer, SDKError>(consumer, null, null))
        }
        // Reuses getDependents, so this map runs after observeOn on the main thread.
        return getDependents(consumer)
                .map {
                    // On success, the result is the first dependent whose sourceId equals
                    // telehealthId, or null if none does. On failure the result is null and the
                    // error and throwable pass through unchanged.
                    SDKResponse<Consumer, SDKError>(if (it.isSuccess) it.result?.firstOrNull {
                        it.sourceId == telehealthId
                    } else null, it.error, it.throwable)
                }
    }

    override fun updateConsumerState(consumer: Consumer, state: State): Observable<SDKValidatedResponse<Consumer, SDKPasswordError>> {
        // Only legalResidence is assigned on this form before it is submitted.
        val consumerUpdate = awsdk.consumerManager.getNewConsumerUpdate(consumer)
        consumerUpdate.legalResidence = state
        return updateConsumerObservable(consumer, consumerUpdate)
    }

    /**
     * Unlike the other update methods, this one also keeps AmWellDataStore in step with the
     * server. The doOnNext comes after observeOn, so the store is written on the main thread
     * before downstream observers see the response.
     */
    private fun updateConsumerObservable(consumer: Consumer, consumerUpdate: ConsumerUpdate): Observable<SDKValidatedResponse<Consumer, SDKPasswordError>> {
        return Observable.create<SDKValidatedResponse<Consumer, SDKPasswordError>> {
            awsdk.consumerManager.updateConsumer(consumerUpdate, ObservableEmitterSDKValidatedCallback(it))
        }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // Update local storage
                    amWellDataStore.loggedInConsumer?.apply {
                        // Inside apply, this is the stored logged-in consumer. The store is
                        // replaced only when the update succeeded and the edited consumer has the
                        // same sourceId. With no logged-in consumer the block is skipped.
                        if (it.isSuccess && consumer.sourceId == this.sourceId) {
                            // The lambda parameter named consumer is the updated Consumer from the
                            // response; it shadows the method parameter of the same name.
                            it.result?.let { consumer -> amWellDataStore.loggedInConsumer = consumer }
                        }
                    }
                }
    }
}
