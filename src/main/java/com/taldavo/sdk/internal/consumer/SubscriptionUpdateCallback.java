/*
 * Retrofit callback for a subscription update that needs no eligibility polling. On a successful
 * response it stores the requested subscription on the consumer when the body has an entity, or
 * clears it when not. In both cases it reports completion as a null result with a null error.
 * Unsuccessful responses go to RestCallback's handling with superCallback.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.insurance.Subscription;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.wrapper.SubscriptionWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class SubscriptionUpdateCallback extends RestCallback<SubscriptionWrapper, SDKErrorImpl> {

    final ConsumerSubscriptionManagerImpl manager;
    final SDKCallback callback;
    final Consumer consumer;
    final Subscription subscription;

    /**
     * superCallback receives failures through the superclass, while callback receives the success
     * notification.
     */
    SubscriptionUpdateCallback(final ConsumerSubscriptionManagerImpl manager,
                               final SDKCallback superCallback,
                               final Consumer consumer,
                               final Subscription subscription,
                               final SDKCallback callback) {
        super(superCallback);
        this.manager = manager;
        this.consumer = consumer;
        this.subscription = subscription;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Call<SubscriptionWrapper> call,
                           final Response<SubscriptionWrapper> response) {
        if (response.isSuccessful()) {
            AppLogger.debug(ConsumerSubscriptionManagerImpl.LOG_TAG, "update insurance success.");
            if (response.body().getEntity() != null) {
                ((ConsumerImpl)consumer).setSubscription(subscription);
                callback.onResponse(null, null);
            } else {
                ((ConsumerImpl)consumer).setSubscription((Subscription)null);
                callback.onResponse(null, null);
            }
        } else {
            AppLogger.debug(ConsumerSubscriptionManagerImpl.LOG_TAG, "update insurance NOT success. supering");
            super.onResponse(call, response);
        }
    }
}
