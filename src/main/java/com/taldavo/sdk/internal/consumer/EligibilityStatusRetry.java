/*
 * RxJava function that turns each polling tick into a new eligibility-status request. The tick
 * value is ignored. A failing request is resubscribed up to retryCount times before its error
 * reaches the stream.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.api.ConsumerAPI;
import com.taldavo.sdk.internal.entity.wrapper.EligibilityCheckWrapper;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class EligibilityStatusRetry implements Function<Long, ObservableSource<EligibilityCheckWrapper>> {

    final ConsumerSubscriptionManagerImpl manager;
    final ConsumerAPI api;
    final String url;
    final long retryCount;

    EligibilityStatusRetry(final ConsumerSubscriptionManagerImpl manager,
                           final ConsumerAPI api,
                           final String url,
                           final long retryCount) {
        this.manager = manager;
        this.api = api;
        this.url = url;
        this.retryCount = retryCount;
    }

    @Override
    public ObservableSource<EligibilityCheckWrapper> apply(final Long aLong) throws Exception {
        // The user auth is looked up again on every tick instead of once in the constructor, so
        // each request uses the value current at that moment.
        final String userAuth = manager.getUserAuth(url);
        return api.checkEligibilityStatus(userAuth, manager.getRequestPath(url)).retry(retryCount);
    }
}
