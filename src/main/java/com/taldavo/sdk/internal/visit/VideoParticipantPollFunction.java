/*
 * Turns each interval tick into one video participant request and attaches a new error handler, so
 * a failed request does not end the interval stream. The tick value itself is not read.
 */
package com.taldavo.sdk.internal.visit;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

// class used to apply the video participant poll rest call to any timed event emitted
class VideoParticipantPollFunction implements Function<Long, ObservableSource<VideoParticipantWrapper>> {
    final PollState pollState;
    final VisitAPI visitApi;
    final AWSDKImpl awsdkImpl;
    final VisitPoller poller;
    final String visitId;
    /**
     * Read by VideoParticipantPollErrorHandler as the limit for interrupted failures.
     */
    final int maxFailures;

    VideoParticipantPollFunction(VisitPoller poller, VisitAPI visitApi, AWSDKImpl awsdkImpl, String visitId,
            PollState pollState, int maxFailures) {
        this.poller = poller;
        this.visitApi = visitApi;
        this.awsdkImpl = awsdkImpl;
        this.visitId = visitId;
        this.pollState = pollState;
        this.maxFailures = maxFailures;
    }

    @Override
    public ObservableSource<VideoParticipantWrapper> apply(Long aLong) throws Exception {
        // Uses anonymous auth, unlike VisitPollFunction, and resolves the endpoint through the
        // poller's shared APIUtil on every tick.
        return visitApi.getVideoParticipant(awsdkImpl.getAnonymousAuth(),
                poller.apiUtil.getEndpoint(visitId)).onErrorResumeNext(new VideoParticipantPollErrorHandler(this));
    }
}
