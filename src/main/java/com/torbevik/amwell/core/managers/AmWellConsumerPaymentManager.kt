package com.torbevik.amwell.core.managers

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.billing.CreatePaymentRequest
import com.taldavo.sdk.entity.billing.PaymentMethod
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.visit.Visit
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse

import io.reactivex.Observable

/**
 * Amwell interface that provides payment method information for a Consumer or Dependent Consumer
 * Methods for updating payment method information are also provided for library clients to call.
 */
interface AmWellConsumerPaymentManager {
    /**
     * Creates a new [CreatePaymentRequest] for the [Consumer]
     *
     * @param consumer          The [Consumer] object
     */
    fun getNewCreatePaymentRequest(consumer: Consumer): CreatePaymentRequest

    /**
     * Creates a new [CreatePaymentRequest] for the [Visit]
     *
     * @param visit            The [Visit] object
     */
    fun getNewCreatePaymentRequest(visit: Visit): CreatePaymentRequest

    /**
     * Gets the payment method that the [Consumer] listed for paying for a visit
     *
     * @param visit            The [Visit] object
     *
     * @return Observable containing a [SDKResponse] with [PaymentMethod] object or [SDKError] on failure
     */
    fun getPaymentMethod(visit: Visit): Observable<SDKResponse<PaymentMethod, SDKError>>

    /**
     * Provide payment method information for a [Consumer] so a visit can be billed during check in.
     * This method also sets the payment method that the [Consumer] listed for paying for a visit
     *
     * @param createPaymentRequest  The [CreatePaymentRequest] object containing pertinent payment method information
     *
     * @return Observable containing a [SDKValidatedResponse] with [PaymentMethod] object or [SDKError] on failure
     */
    fun updatePaymentMethod(createPaymentRequest: CreatePaymentRequest): Observable<SDKValidatedResponse<PaymentMethod, SDKError>>

    /**
     * Provide payment methods for a [Consumer] for several visits so a visit can be billed during check in.
     *
     * @param paymentRequests   vararg - Multiple [CreatePaymentRequest] objects containing pertinent payment method information.  One payment request for each visit that needs payment methods applied.
     *
     * @return Observable containing a [List] of [SDKValidatedResponse] objects with [PaymentMethod] object or [SDKError] on failure
     */
    fun updatePaymentMethods(vararg paymentRequests: CreatePaymentRequest): Observable<MutableList<SDKValidatedResponse<PaymentMethod, SDKError>>>

    /**
     * Apply a coupon (or promo) code to a [Visit]
     *
     * @param visit   [Visit] object
     * @param coupon  [String] coupon code
     *
     * @return Observable containing a [SDKResponse] object or [SDKError] on failure
     */
    fun applyCouponCode(visit: Visit, coupon: String): Observable<SDKResponse<Void, SDKError>>
}
