/*
 * Builds one video participant request per poll tick, using anonymous auth and the endpoint for
 * the stored key. It attaches an error handler, so a failed request reports onPollFailure and
 * emits nothing instead of an error.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.StartConferenceCallback;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class VideoParticipantPollFunction implements Function<Long, ObservableSource<VideoParticipantWrapper>> {

    final VisitManagerImpl visitManager;
    final VisitAPI visitApi;
    final String endpointKey;
    /**
     * Read by VideoParticipantPollErrorHandler through the reference passed to it in apply.
     */
    final StartConferenceCallback callback;

    VideoParticipantPollFunction(final VisitManagerImpl visitManager, final VisitAPI visitApi,
                                 final String endpointKey,
                                 final StartConferenceCallback callback) {
        this.visitManager = visitManager;
        this.visitApi = visitApi;
        this.endpointKey = endpointKey;
        this.callback = callback;
    }

    @Override
    public ObservableSource<VideoParticipantWrapper> apply(final Long aLong) throws Exception {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Sending video participant poll request");
        return visitApi.getVideoParticipant(visitManager.getAnonymousAuth(), visitManager.getEndpoint(endpointKey))
                .onErrorResumeNext(new VideoParticipantPollErrorHandler(this));
    }
}
