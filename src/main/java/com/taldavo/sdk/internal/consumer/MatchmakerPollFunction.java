/*
 * Builds one matchmaking status request per poll tick. It uses the user auth and endpoint for the
 * stored key, plus the practice ID, provider types and specialty ID taken from the original
 * matchmaker request.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.matchmaker.MatchmakerRequest;
import com.taldavo.sdk.internal.entity.wrapper.MatchmakingStatusWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class MatchmakerPollFunction implements Function<Long, ObservableSource<MatchmakingStatusWrapper>> {

    final VisitManagerImpl visitManager;
    final VisitAPI visitApi;
    final String endpointKey;
    final MatchmakerRequest request;
    final long retryCount;

    MatchmakerPollFunction(final VisitManagerImpl visitManager, final VisitAPI visitApi,
                           final String endpointKey, final MatchmakerRequest request,
                           final long retryCount) {
        this.visitManager = visitManager;
        this.visitApi = visitApi;
        this.endpointKey = endpointKey;
        this.request = request;
        this.retryCount = retryCount;
    }

    @Override
    public ObservableSource<MatchmakingStatusWrapper> apply(final Long aLong) throws Exception {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Sending matchmaker poll request");
        // retry(retryCount) resubscribes after an error up to retryCount times. With retryCount 2,
        // a request can be sent three times before its error reaches the stream, and 0 means no
        // retry.
        return visitApi.getMatchmakingStatus(visitManager.getUserAuth(endpointKey),
                visitManager.getEndpoint(endpointKey), null,
                request.getPracticeId(), request.getProviderTypes(),
                request.getSpecialtyId()).retry(retryCount);
    }

}
