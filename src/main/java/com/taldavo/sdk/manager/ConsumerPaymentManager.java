package com.taldavo.sdk.manager;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.billing.CreatePaymentRequest;
import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.visit.Visit;

import java.util.List;
import java.util.Map;

/**
 * Entry point for consumer payments.
 */
public interface ConsumerPaymentManager {

    /**
     * Gets a consumer's {@link PaymentMethod}
     *
     * @param consumer    the consumer
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void getPaymentMethod(@NonNull Consumer consumer, @NonNull SDKCallback<PaymentMethod, SDKError> sdkCallback);

    /**
     * Gets a visit's {@link PaymentMethod}
     *
     * @param visit    the visit
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void getPaymentMethod(@NonNull Visit visit, @NonNull SDKCallback<PaymentMethod, SDKError> sdkCallback);

    /**
     * Sets a consumer's {@link PaymentMethod}
     *
     * @param createPaymentRequest create payment method request
     * @param sdkCallback          the {@link SDKCallback} for the response
     */
    @MainThread
    void updatePaymentMethod(@NonNull CreatePaymentRequest createPaymentRequest, @NonNull SDKValidatedCallback<PaymentMethod, SDKError> sdkCallback);

    /**
     * creates a new {@link CreatePaymentRequest}
     *
     * @param consumer consumer
     * @return a new {@link CreatePaymentRequest}
     */
    @NonNull
    CreatePaymentRequest getNewCreatePaymentRequest(@NonNull Consumer consumer);

    /**
     * creates a new {@link CreatePaymentRequest}
     *
     * @param visit visit
     * @return a new {@link CreatePaymentRequest}
     */
    @NonNull
    CreatePaymentRequest getNewCreatePaymentRequest(@NonNull Visit visit);

    /**
     * Validates a {@link CreatePaymentRequest}
     *
     * @param createPaymentRequest            the payment request being validated
     * @param errorMap a {@link Map} loaded with field-level error codes
     */
    void validateCreatePaymentRequest(@NonNull CreatePaymentRequest createPaymentRequest, @NonNull Map<String, String> errorMap);

    /**
     * Gets the states valid for the payment-method
     *
     * @param country the {@link Country}
     * @return a list of valid payment-method {@link State}
     */
    @NonNull
    List<State> getValidPaymentMethodStates(@NonNull Country country);
}
