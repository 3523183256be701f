/*
 * Handles each eligibility-status result during polling. A null wrapper, a null entity or a check
 * that is not yet completed is ignored, so polling goes on. When a completed check arrives,
 * polling is cancelled through the manager. If the check carries an error, an SDKErrorImpl goes to
 * the callback with a null result; otherwise the manager is asked to update the subscription with
 * the original eligibility response, consumer and subscription.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.insurance.Subscription;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.insurance.EligibilityCheck;
import com.taldavo.sdk.internal.entity.insurance.EligibilityResponse;
import com.taldavo.sdk.internal.entity.wrapper.EligibilityCheckWrapper;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;

import io.reactivex.functions.Consumer;

/**
 * Implements RxJava's Consumer interface, which is why the SDK consumer field is written with its
 * full package name.
 */
class EligibilityCheckConsumer implements Consumer<EligibilityCheckWrapper> {

    final ConsumerSubscriptionManagerImpl manager;
    final SDKCallback callback;
    final EligibilityResponse response;
    final com.taldavo.sdk.entity.consumer.Consumer consumer;
    final Subscription subscription;

    EligibilityCheckConsumer(final ConsumerSubscriptionManagerImpl manager,
                             final SDKCallback callback,
                             final EligibilityResponse response,
                             final com.taldavo.sdk.entity.consumer.Consumer consumer,
                             final Subscription subscription) {
        this.manager = manager;
        this.callback = callback;
        this.response = response;
        this.consumer = consumer;
        this.subscription = subscription;
    }

    @Override
    public void accept(final EligibilityCheckWrapper eligibilityCheckWrapper) {

        if (eligibilityCheckWrapper != null) {
            final EligibilityCheck check = eligibilityCheckWrapper.getEntity();
            if (check != null) {
                AppLogger.debug(ConsumerSubscriptionManagerImpl.LOG_TAG, "eligibility check response received");
                // An incomplete check does nothing here, leaving the next poll result to decide.
                if (check.isEligibilityCheckCompleted()) {
                    AppLogger.debug(ConsumerSubscriptionManagerImpl.LOG_TAG, "eligibility check completed");
                    // Polling is cancelled as soon as a completed result arrives, before either
                    // outcome is reported.
                    manager.cancelEligibilityPolling();
                    if (check.getEligibilityError() != null) {
                        // The error reason and suggestion come straight from the check, and the
                        // callback gets a null result with this error.
                        final SDKErrorImpl error = new SDKErrorImpl();
                        error.setSDKErrorReason(check.getEligibilityError());
                        error.setSDKResponseSuggestion(check.getEligibilityErrorSuggestion());
                        AppLogger.error(ConsumerSubscriptionManagerImpl.LOG_TAG,
                                String.format("eligibility check error: %s", check.getEligibilityError()));
                        callback.onResponse(null, error);
                    } else {
                        AppLogger.debug(ConsumerSubscriptionManagerImpl.LOG_TAG, "eligibility check - updating subscription");
                        // On success this consumer does not call the callback itself; the callback
                        // is handed to the manager, which finishes the update.
                        manager.updateSubscriptionPostEligibility(response, consumer, subscription, callback);
                    }
                }
            }
        }
    }
}
