/*
 * Retrofit callback for a subscription update that may need an eligibility check. If a successful
 * response holds an eligibility request id, it starts eligibility polling through the manager.
 * Otherwise it settles the consumer's subscription locally and signals completion. Unsuccessful
 * responses fall through to RestCallback's own handling.
 */
package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;

import com.taldavo.sdk.entity.insurance.Subscription;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.insurance.EligibilityResponse;
import com.taldavo.sdk.internal.entity.wrapper.SubscriptionWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;

import retrofit2.Call;
import retrofit2.Response;

class EligibilityUpdateCallback extends RestCallback<SubscriptionWrapper, SDKErrorImpl> {

    final ConsumerSubscriptionManagerImpl manager;
    final SDKValidatedCallback callback;
    final ConsumerImpl consumer;
    final Subscription subscription;

    /**
     * Takes two callbacks: callback goes to the superclass and receives failures, while
     * validatedCallback is kept in the field and receives the success and polling outcomes.
     */
    EligibilityUpdateCallback(final ConsumerSubscriptionManagerImpl manager,
                              final SDKCallback callback,
                              final ConsumerImpl consumer,
                              final Subscription subscription,
                              final SDKValidatedCallback validatedCallback) {
        super(callback);
        this.manager = manager;
        this.consumer = consumer;
        this.subscription = subscription;
        this.callback = validatedCallback;
    }

    @Override
    public void onResponse(final Call<SubscriptionWrapper> call,
                           final Response<SubscriptionWrapper> response) {
        if (response.isSuccessful()) {
            AppLogger.debug(ConsumerSubscriptionManagerImpl.LOG_TAG, "update insurance success.");
            if (response.body().getEntity() != null) {
                final EligibilityResponse eligibilityResponse = response.body().getEntity().getEligibilityResponse();
                // With no eligibility response or an empty request id there is nothing to poll, so
                // the requested subscription is stored on the consumer and completion is reported
                // as a null result with a null error.
                if (eligibilityResponse == null || TextUtils.isEmpty(eligibilityResponse.getEligibilityRequestId())) {
                    AppLogger.debug(ConsumerSubscriptionManagerImpl.LOG_TAG, "did not find eligibility request id, not eligibility polling.");
                    consumer.setSubscription(subscription);
                    callback.onResponse(null, null);
                } else {
                    AppLogger.debug(ConsumerSubscriptionManagerImpl.LOG_TAG, "found eligibility request id, start eligibility polling");
                    // The same validated callback is passed on, so the polling path, not this
                    // class, reports the final outcome.
                    manager.startEligibilityCheckPolling(eligibilityResponse, consumer, subscription, callback);
                }
            } else {
                // A successful response without an entity clears the consumer's subscription; the
                // cast gives the null argument the Subscription parameter type.
                consumer.setSubscription((Subscription) null);
                callback.onResponse(null, null);
            }
        } else {
            AppLogger.debug(ConsumerSubscriptionManagerImpl.LOG_TAG, "update insurance NOT success. supering");
            // RestCallback turns the unsuccessful response into an error for the callback given to
            // the constructor's super call.
            super.onResponse(call, response);
        }
    }
}
