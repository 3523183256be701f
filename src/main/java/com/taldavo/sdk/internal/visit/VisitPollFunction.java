/*
 * Maps each interval tick to one visit request authenticated for the visit, and wraps it so
 * failures go to VisitPollErrorHandler instead of ending the interval.
 */
package com.taldavo.sdk.internal.visit;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

// class used to apply the visit poll rest call to any timed event emitted
class VisitPollFunction implements Function<Long, ObservableSource<VisitWrapper>> {
    final PollState pollState;
    final VisitAPI visitApi;
    final AWSDKImpl awsdkImpl;
    final VisitPoller poller;
    final String visitId;
    /**
     * Compared against the pollState failure count by VisitPollErrorHandler.
     */
    final int maxFailures;

    VisitPollFunction(VisitPoller poller, VisitAPI visitApi, AWSDKImpl awsdkImpl, String visitId,
            PollState pollState, int maxFailures) {
        this.poller = poller;
        this.visitApi = visitApi;
        this.awsdkImpl = awsdkImpl;
        this.visitId = visitId;
        this.pollState = pollState;
        this.maxFailures = maxFailures;
    }

    @Override
    public ObservableSource<VisitWrapper> apply(Long aLong) throws Exception {
        AppLogger.d("VISIT", VisitPoller.LOG_TAG, "Sending visit poll request");
        // A new error handler is made for each request, but it reads pollState and maxFailures
        // through this instance, so the failure count builds up across ticks.
        return visitApi.getVisitRx(awsdkImpl.getUserAuth(visitId),
                poller.apiUtil.getEndpoint(visitId), null)
                .onErrorResumeNext(new VisitPollErrorHandler(this));
    }
}
