package com.taldavo.sdk.manager;

import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.insurance.HealthPlan;
import com.taldavo.sdk.entity.insurance.Relationship;
import com.taldavo.sdk.entity.insurance.Subscription;
import com.taldavo.sdk.entity.insurance.SubscriptionUpdateRequest;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.manager.helper.SdkImageLoader;

import java.util.List;
import java.util.Map;

/**
 * Entry point for consumer subscription.
 */
public interface ConsumerSubscriptionManager {

    /**
     * Gets consumer's subscription
     *
     * @param consumer    the consumer
     * @param sdkCallback the {@link SDKCallback} for the response
     */
    @MainThread
    void getInsuranceSubscription(@NonNull Consumer consumer, @NonNull SDKCallback<Subscription, SDKError> sdkCallback);

    /**
     * Retrieves the supported relationships available for insurance beneficiaries
     *
     * @return a list of supported relationships that can be chosen for an
     * insurance beneficiary
     */
    List<Relationship> getRelationships();

    /**
     * Retrieves the supported health plans.
     *
     * @return a list of supported health plans that can be used in new subscriptions for new/existing consumers
     */
    List<HealthPlan> getHealthPlans();

    /**
     * Adds an instance of image loader that can be used to get a logo for a given health plan
     *
     * @param healthPlan     the health plan
     * @param imageView the image view to use
     * @return a new {@link SdkImageLoader.Builder} instance
     */
    @UiThread
    SdkImageLoader.Builder newImageLoader(@NonNull HealthPlan healthPlan, @Nullable ImageView imageView);

    /**
     * Gets an new subscription update request
     *
     * @param consumer                the consumer
     * @param defaultSubscriberFlag   the default subscriber flag
     * @return a new {@link SubscriptionUpdateRequest} for the consumer
     */
    @NonNull
    SubscriptionUpdateRequest getNewSubscriptionUpdateRequest(@NonNull Consumer consumer, boolean defaultSubscriberFlag);

    /**
     * Gets an new subscription update request
     *
     * @param consumer     the consumer
     * @param visitContext the {@link VisitContext} for the subscription update
     * @return a new {@link SubscriptionUpdateRequest} for the consumer
     */
    @NonNull
    SubscriptionUpdateRequest getNewSubscriptionUpdateRequest(@NonNull Consumer consumer, @NonNull VisitContext visitContext);

    /**
     * validates a subscription update request
     *
     * @param subscriptionUpdateRequest the subscriptionUpdateRequest to validate
     * @param errorMap                  a map for field level errors
     */
    void validateSubscriptionUpdateRequest(@NonNull SubscriptionUpdateRequest subscriptionUpdateRequest, @NonNull Map<String, String> errorMap);

    /**
     * Updates consumer's subscription
     *
     * @param subscriptionUpdateRequest the {@link SubscriptionUpdateRequest} for the consumer
     * @param sdkCallback  the {@link SDKCallback} for the result
     */
    @MainThread
    void updateInsuranceSubscription(@NonNull SubscriptionUpdateRequest subscriptionUpdateRequest, @NonNull SDKValidatedCallback<Void, SDKError> sdkCallback);
}
