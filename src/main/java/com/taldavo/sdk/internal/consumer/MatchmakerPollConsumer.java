/*
 * Handles each matchmaking status delivered by the poll. It updates the status and provider held
 * on VisitManagerImpl and ends polling once a provider is matched or the provider list is
 * exhausted. Statuses that shouldContinueMatchmaking rejects are dropped entirely. Accepted
 * statuses that this class does not recognise only get logged, and polling keeps running.
 */
package com.taldavo.sdk.internal.consumer;

import androidx.core.util.Pair;

import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.internal.entity.matchmaker.MatchmakingStatus;
import com.taldavo.sdk.internal.entity.wrapper.MatchmakingStatusWrapper;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.MatchmakerCallback;

import io.reactivex.functions.Consumer;

class MatchmakerPollConsumer implements Consumer<MatchmakingStatusWrapper> {

    final VisitManagerImpl visitManager;
    final Pair requestPair;
    final MatchmakerCallback callback;

    MatchmakerPollConsumer(final VisitManagerImpl visitManager, final Pair requestPair,
                           final MatchmakerCallback callback) {
        this.visitManager = visitManager;
        this.requestPair = requestPair;
        this.callback = callback;
    }

    @Override
    public void accept(final MatchmakingStatusWrapper wrapper) {
        if (wrapper != null) {
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "Received updated matchmaking status from poll");
            final MatchmakingStatus status = wrapper.getEntity();
            final String newStatus = status.getStatus();
            final Provider provider = status.getProvider();
            // The stored status and provider change only when this check passes; otherwise nothing
            // from this result is applied.
            if (visitManager.shouldContinueMatchmaking(status)) {
                visitManager.matchmakingStatus = newStatus;
                visitManager.matchmakingProvider = provider;
                // A non-null provider counts as a match when the status is null or
                // PROVIDER_ACCEPTED. A provider that arrives with any other status falls through
                // to the checks below.
                if (provider != null && (newStatus == null ||
                        "PROVIDER_ACCEPTED".equals(newStatus))) {
                    AppLogger.debug(VisitManagerImpl.LOG_TAG, "matchmaker - provider accepted - " + provider.getFullName());
                    visitManager.cancelMatchmakerPolling();
                    visitManager.applyMatchedProvider(requestPair, provider, status.isMatchmaking());
                    callback.onProviderFound(provider);
                } else if ("PROVIDER_LIST_EXHAUSTED".equals(newStatus)) {
                    AppLogger.debug(VisitManagerImpl.LOG_TAG, "matchmaker - provider list exhausted");
                    visitManager.cancelMatchmakerPolling();
                    callback.onProviderListExhausted();
                } else {
                    // Polling is left running here, so the next tick fetches the status again.
                    AppLogger.debug(VisitManagerImpl.LOG_TAG, "unhandled matchmaker status: " + newStatus);
                }
            }
        } else {
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "poll - matchmaking status null for some reason");
        }
    }
}
