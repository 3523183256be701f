/*
 * RxJava error handler for eligibility polling: any throwable from the stream goes to a new
 * RestCallback wrapping the caller's callback, with a null Call. Stream errors therefore reach the
 * caller the same way as failed network calls.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import io.reactivex.functions.Consumer;

class EligibilityErrorHandler implements Consumer<Throwable> {

    final ConsumerSubscriptionManagerImpl manager;
    final SDKCallback callback;

    EligibilityErrorHandler(final ConsumerSubscriptionManagerImpl manager,
                            final SDKCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(final Throwable throwable) {
        new RestCallback<>(callback).onFailure(null, throwable);
    }
}
