package com.torbevik.amwell.core.managers

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.billing.CreatePaymentRequest
import com.taldavo.sdk.entity.billing.PaymentMethod
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKCallback
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKValidatedCallback
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Concrete implementation of an [AmWellConsumerPaymentManager] using the AmWell SDK
 */
class AmWellConsumerPaymentManagerImpl(private val awsdk: AWSDK) : AmWellConsumerPaymentManager {
    /**
     * Creates a new [CreatePaymentRequest] for the [Consumer]
     *
     * @param consumer          The [Consumer] object
     *
     * @return CreatePaymentRequest object containing pertinent payment method information
     */
    override fun getNewCreatePaymentRequest(consumer: Consumer): CreatePaymentRequest {
        // Synchronous; the request is built by the SDK and no network call is made here.
        return awsdk.consumerPaymentManager.getNewCreatePaymentRequest(consumer)
    }

    /**
     * Creates a new [CreatePaymentRequest] for the [Visit]
     *
     * @param visit            The [Visit] object
     *
     * @return CreatePaymentRequest object containing pertinent payment method information
     */
    override fun getNewCreatePaymentRequest(visit: Visit): CreatePaymentRequest {
        // Same as the Consumer overload but scoped to a Visit, for paying per visit.
        return awsdk.consumerPaymentManager.getNewCreatePaymentRequest(visit)
    }

    /**
     * Gets the payment method that the [Consumer] listed for paying for a visit
     *
     * @param visit            The [Visit] object
     *
     * @return Observable containing a [SDKResponse] with [PaymentMethod] object or [SDKError] on failure
     */
    override fun getPaymentMethod(visit: Visit): Observable<SDKResponse<PaymentMethod, SDKError>> {
        // The SDK call starts on subscription, on an io thread, and results are delivered on the
        // Android main thread. Each subscription issues a new request.
        return Observable.create<SDKResponse<PaymentMethod, SDKError>> {
            awsdk.consumerPaymentManager.getPaymentMethod(visit, ObservableEmitterSDKCallback(it))
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Provide payment method information for a [Consumer] so a visit can be billed during check in.
     * This method also sets the payment method that the [Consumer] listed for paying for a visit
     *
     * @param createPaymentRequest  The [CreatePaymentRequest] object containing pertinent payment method information
     *
     * @return Observable containing a [SDKValidatedResponse] object or [SDKError] on failure
     */
    override fun updatePaymentMethod(createPaymentRequest: CreatePaymentRequest): Observable<SDKValidatedResponse<PaymentMethod, SDKError>> {
        // The validated callback lets field validation errors arrive as a response value instead
        // of a stream error.
        return Observable.create<SDKValidatedResponse<PaymentMethod, SDKError>> {
            awsdk.consumerPaymentManager.updatePaymentMethod(createPaymentRequest, ObservableEmitterSDKValidatedCallback(it))
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Apply a coupon (or promo) code to a [Visit]
     *
     * @param visit   [Visit] object
     * @param coupon  [String] coupon code
     *
     * @return Observable containing a [SDKResponse] object or [SDKError] on failure
     */
    override fun applyCouponCode(visit: Visit, coupon: String): Observable<SDKResponse<Void, SDKError>> {
            // Uses the SDK visit manager, not the payment manager, since coupons apply to the
            // visit.
            return Observable.create<SDKResponse<Void, SDKError>> {
                awsdk.visitManager.applyCouponCode(visit, coupon, ObservableEmitterSDKCallback(it))
            }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * Provide payment methods for a [Consumer] for several visits so a visit can be billed during check in.
     *
     * @param paymentRequests   vararg - Multiple [CreatePaymentRequest] objects containing pertinent payment method information.  One payment request for each visit that needs payment methods applied.
     *
     * @return Observable containing a [List] of [SDKValidatedResponse] objects with [PaymentMethod] object or [SDKError] on failure
     */
    override fun updatePaymentMethods(vararg paymentRequests: CreatePaymentRequest): Observable<MutableList<SDKValidatedResponse<PaymentMethod, SDKError>>> {
        // zip waits for every request to emit once and combines them in argument order; a failure
        // in any one request errors the whole result. With zero requests, no combined list is
        // emitted.
        return Observable.zip<SDKValidatedResponse<PaymentMethod, SDKError>, MutableList<SDKValidatedResponse<PaymentMethod, SDKError>>>(paymentRequests.map { updatePaymentMethod(it) },
                Function { validatedResponses ->
                    val results = mutableListOf<SDKValidatedResponse<PaymentMethod, SDKError>>()
                    // zip passes the values as an untyped array, so each one is cast back; values
                    // that are not SDKValidatedResponse are skipped, so the list may be shorter
                    // than the input.
                    for (validatedResponse in validatedResponses){
                        val cast = validatedResponse as? SDKValidatedResponse<PaymentMethod, SDKError> ?: continue
                        results.add(cast)
                    }
                    results
                }
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }
}
