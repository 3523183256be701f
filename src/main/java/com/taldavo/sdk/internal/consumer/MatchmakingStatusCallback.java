/*
 * Handles the reply to a request that starts matchmaking. A successful reply with a body means a
 * provider was matched at once. That provider is applied to the manager and then reported to the
 * matchmaker callback. A successful reply with no body hands the pair, poll ID, request and
 * callback to the manager so that it can start polling. Any unsuccessful reply falls through to
 * the base RestCallback, which reports the error through the SDK callback given to the
 * constructor.
 */
package com.taldavo.sdk.internal.consumer;

import androidx.core.util.Pair;

import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.matchmaker.MatchmakerRequest;
import com.taldavo.sdk.internal.entity.matchmaker.MatchmakingStatus;
import com.taldavo.sdk.internal.entity.wrapper.MatchmakingStatusWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.MatchmakerCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Calls the callback with the provider if found, or starts a poller and issue provider found callback when done.
 */
class MatchmakingStatusCallback extends RestCallback<MatchmakingStatusWrapper, SDKErrorImpl> {
    final VisitManagerImpl manager;
    /**
     * A raw Pair that this class never reads; it is only handed back to the manager in both
     * success branches.
     */
    final Pair pair;
    final MatchmakerCallback matchmakerCallback;
    /**
     * Used only when polling has to start because the first reply had no body.
     */
    final String pollId;
    final MatchmakerRequest request;

    MatchmakingStatusCallback(final VisitManagerImpl manager, final SDKCallback sdkCallback,
                              final Pair pair, final MatchmakerCallback matchmakerCallback,
                              final String pollId, final MatchmakerRequest request) {
        super(sdkCallback);
        this.manager = manager;
        this.pair = pair;
        this.matchmakerCallback = matchmakerCallback;
        this.pollId = pollId;
        this.request = request;
    }

    @Override
    public void onResponse(final Call<MatchmakingStatusWrapper> call, final Response<MatchmakingStatusWrapper> response) {
        if (response.isSuccessful()) {
            final MatchmakingStatusWrapper adhocWrapper = response.body();
            // On a successful reply, a null body is not treated as an error: it is the case that
            // starts polling.
            if (adhocWrapper != null) {
                // Provider was found on the initial start
                final MatchmakingStatus matchmakingStatus = adhocWrapper.getEntity();
                final Provider provider = matchmakingStatus.getProvider();
                AppLogger.debug(VisitManagerImpl.LOG_TAG,
                        "startMatchmaking - found provider right away - "
                                + provider.getFullName());
                // The provider is applied to the manager before onProviderFound is called, so the
                // manager's state already shows the match when the caller is told.
                manager.applyMatchedProvider(pair, provider,
                        matchmakingStatus.isMatchmaking());
                // Happy path - set back to the caller and base case is done
                matchmakerCallback.onProviderFound(provider);
            } else {
                // Nothing is on the body - need to start polling
                AppLogger.debug(VisitManagerImpl.LOG_TAG, "startMatchmaking call success, starting polling");
                manager.startMatchmakerPolling(pair, pollId, request, matchmakerCallback);
            }
        } else {
            // Unsuccessful status codes go to the base class error handling with the SDK callback,
            // and the matchmaker callback is not called.
            super.onResponse(call, response);
        }
    }
}
