/*
 * Adapts the SDK's consumer pharmacy manager to RxJava by running each asynchronous SDK call
 * inside Observable.create and handing it a callback wrapper built around the emitter, so SDK
 * results reach subscribers as SDKResponse or SDKValidatedResponse values. These Observables are
 * cold, so the SDK request runs once per subscription rather than when the method is called.
 * subscribeOn(Schedulers.io()) starts the SDK call on an IO thread, and
 * observeOn(AndroidSchedulers.mainThread()) delivers results on the Android main thread; the order
 * in which the two operators appear makes no difference. getValidPharmacyStates is the one
 * synchronous call and returns a plain list.
 */
package com.torbevik.amwell.core.managers

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.Address
import com.taldavo.sdk.entity.Country
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.State
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.pharmacy.Pharmacy
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKCallback
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKValidatedCallback
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Keeps no state of its own beyond the SDK instance, and every method goes through
 * awsdk.consumerPharmacyManager.
 */
class AmWellPharmacyManagerImpl(private val awsdk: AWSDK): AmWellPharmacyManager {
    override fun updatePharmacy(consumer: Consumer, pharmacy: Pharmacy): Observable<SDKResponse<Void?, SDKError>> {
        // Nothing is sent to the SDK until someone subscribes, and resubscribing sends the same
        // pharmacy update again; the callback wrapper decides what is pushed to the emitter.
        return Observable
            .create<SDKResponse<Void?, SDKError>> { emitter ->
                awsdk.consumerPharmacyManager.updateConsumerPharmacy(
                    consumer,
                    pharmacy,
                    ObservableEmitterSDKCallback(emitter)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    override fun findPharmaciesByZip(
        consumer: Consumer,
        zipCode: String
    ): Observable<SDKValidatedResponse<MutableList<Pharmacy>, SDKError>> {
        // Searches by zip code alone, leaving the three arguments between consumer and zipCode
        // null, and uses the validated callback wrapper, so the result type is
        // SDKValidatedResponse and not the SDKResponse that findPharmaciesNearMe returns.
        return Observable
            .create<SDKValidatedResponse<MutableList<Pharmacy>, SDKError>> { emitter ->
                awsdk.consumerPharmacyManager.getPharmacies(
                    consumer,
                    null,
                    null,
                    null,
                    zipCode,
                    ObservableEmitterSDKValidatedCallback(emitter)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    override fun findPharmaciesNearMe(
        consumer: Consumer,
        latitude: Float,
        longitude: Float,
        radius: Int,
        excludeMailOrder: Boolean
    ): Observable<SDKResponse<MutableList<Pharmacy>, SDKError>> {
        // Coordinates, radius and excludeMailOrder pass straight through with no checks, so an
        // out-of-range latitude or a zero or negative radius reaches the SDK unchanged.
        return Observable
            .create<SDKResponse<MutableList<Pharmacy>, SDKError>> { emitter ->
                awsdk.consumerPharmacyManager.getPharmacies(
                    consumer,
                    latitude,
                    longitude,
                    radius,
                    excludeMailOrder,
                    ObservableEmitterSDKCallback(emitter)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    override fun getPharmacies(consumer: Consumer): Observable<SDKResponse<MutableList<Pharmacy>, SDKError>> {
        return Observable.create<SDKResponse<MutableList<Pharmacy>, SDKError>> { emitter: ObservableEmitter<SDKResponse<MutableList<Pharmacy>, SDKError>> ->
            awsdk.consumerPharmacyManager.getConsumerPharmacies(
                consumer,
                ObservableEmitterSDKCallback(
                    emitter
                )
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Differs from getPharmacies only in the SDK call and the single Pharmacy result type;
     * threading and subscription behaviour are the same.
     */
    override fun getPharmacy(consumer: Consumer): Observable<SDKResponse<Pharmacy, SDKError>> {
        return Observable.create<SDKResponse<Pharmacy, SDKError>> { emitter: ObservableEmitter<SDKResponse<Pharmacy, SDKError>> ->
            awsdk.consumerPharmacyManager.getConsumerPharmacy(
                consumer,
                ObservableEmitterSDKCallback(
                    emitter
                )
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    override fun getShippingAddress(consumer: Consumer): Observable<SDKResponse<Address, SDKError>> {
        return Observable.create<SDKResponse<Address, SDKError>> { emitter: ObservableEmitter<SDKResponse<Address, SDKError>> ->
            awsdk.consumerPharmacyManager.getShippingAddress(
                consumer,
                ObservableEmitterSDKCallback(
                    emitter
                )
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    override fun updateShippingAddress(
        consumer: Consumer,
        address: Address
    ): Observable<SDKValidatedResponse<Address, SDKError>> {
        // The validated callback makes the caller receive an SDKValidatedResponse, and as with
        // updatePharmacy each new subscription sends the address update again.
        return Observable
            .create<SDKValidatedResponse<Address, SDKError>> { emitter ->
                awsdk.consumerPharmacyManager.updateShippingAddress(
                    consumer,
                    address,
                    ObservableEmitterSDKValidatedCallback(emitter)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    override fun getValidPharmacyStates(country: Country): List<State> {
        // Runs synchronously on the caller's thread, unlike the other methods, and turns a null
        // from the SDK into an empty list, so callers get an empty list instead of null for such a
        // country.
        return awsdk.consumerPharmacyManager.getValidPharmacyStates(country) ?: emptyList()
    }
}
