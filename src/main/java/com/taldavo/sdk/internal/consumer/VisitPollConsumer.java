/*
 * Polling memory lives in fields of visitManager, which keep their values from one snapshot to the
 * next: assignedProvider, lastPatientsAheadOfYou, chatId, lastDisposition, visitPollingActive,
 * guestModeActive, startVisitCallback and visitIntent. Each snapshot first gets state from the
 * held visit and the cost. It then takes one of three branches: finished, provider connected, or
 * still waiting. Transfers found are written onto the held visit, not the snapshot, and the
 * callback and intent are kept on visitManager while a transfer is pending.
 */
package com.taldavo.sdk.internal.consumer;

import android.content.Intent;

import com.taldavo.sdk.entity.visit.VisitCost;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.visit.VisitTransferImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.StartVisitCallback;

import io.reactivex.functions.Consumer;

import java.util.Objects;

/**
 * Handles each visit update received while polling a visit
 */
class VisitPollConsumer implements Consumer<VisitWrapper> {

    final VisitManagerImpl visitManager;
    /**
     * The visit held across polls; transfer details are set on it, while each polled snapshot is
     * used only within one accept call.
     */
    final VisitImpl visit;
    final VisitCost cost;
    final StartVisitCallback callback;
    final Intent intent;

    VisitPollConsumer(VisitManagerImpl visitManager, VisitImpl visit, VisitCost cost, StartVisitCallback callback,
                      Intent intent) {
        this.visitManager = visitManager;
        this.visit = visit;
        this.cost = cost;
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public void accept(VisitWrapper visitWrapper) {
        if (visitWrapper != null) {
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "Received updated visit from poll");
            final VisitImpl newVisit = visitWrapper.getEntity();
            // The snapshot gets state from the held visit and the stored cost before any branch
            // reads it.
            newVisit.copyFrom(visit);
            newVisit.setVisitCost(cost);
            if (newVisit.isFinished()) {
                AppLogger.debug(VisitManagerImpl.LOG_TAG,
                        String.format("disposition resolved - calling back - end reason = %s",
                                newVisit.getEndReason()));
                // A manual-transfer provider is acted on only if it differs from
                // visitManager.assignedProvider; otherwise it is just logged.
                ProviderImpl provider = newVisit.getProviderForManualTransfer();
                //verify that we aren't transferring to the same provider
                if (provider != null && !provider.equals(visitManager.assignedProvider)) {
                    VisitTransferImpl transfer = new VisitTransferImpl();
                    transfer.setProvider(provider);
                    transfer.setQuick(newVisit.isProviderForManualTransferEligibleForQuickTransfer());
                    visit.setDeclineAndTransfer(transfer);
                    visitManager.startVisitCallback = callback;
                    visitManager.visitIntent = intent;
                    AppLogger.debug(VisitManagerImpl.LOG_TAG,
                            "Found manual transfer to provider - " + provider.getFullName());
                } else if (provider != null) {
                    AppLogger.debug(VisitManagerImpl.LOG_TAG,
                            "Manual transfer to provider is equal to last transfer - " + provider.getFullName());
                }

                // onStartVisitEnded fires whether or not a transfer was recorded, and polling
                // stops afterwards.
                callback.onStartVisitEnded(newVisit.getEndReason());
                visitManager.cancelVisitPolling();
            } else if (newVisit.isProviderConnected()) {
                if ("VIDEO".equals(newVisit.getModality().getModalityType())) {
                    // For video, the SDK builds a video intent from the snapshot and the original
                    // intent. The stored callback and intent are cleared and polling stops.
                    AppLogger.debug(VisitManagerImpl.LOG_TAG, "provider connected - video visit");
                    final Intent videoIntent =
                            visitManager.getSdkImpl().makeConsumerVideoVisitIntent(newVisit, intent);
                    visitManager.startVisitCallback = null;
                    visitManager.visitIntent = null;
                    callback.onProviderEntered(videoIntent);
                    visitManager.cancelVisitPolling();
                } else if (("PHONE".equals(newVisit.getModality().getModalityType())) &&
                        !visitManager.guestModeActive) {
                    // For phone, guestModeActive is set after the callback, so later connected
                    // snapshots skip this branch; polling is not cancelled here.
                    AppLogger.debug(VisitManagerImpl.LOG_TAG, "provider connected - phone visit");
                    visitManager.startVisitCallback = null;
                    visitManager.visitIntent = null;
                    callback.onProviderEntered(intent);
                    visitManager.guestModeActive = true;
                }
            } else {
                final Integer count = newVisit.getPatientsAheadOfYou();

                // Reported on the first snapshot and on every change: a stored 3 and a new 2 give
                // a callback with 2. While both are null, a null count is reported each time.
                if (visitManager.lastPatientsAheadOfYou == null || !Objects.equals(visitManager.lastPatientsAheadOfYou, count)) {
                    AppLogger.debug(VisitManagerImpl.LOG_TAG, "waiting room count changed to " + count +
                            " - calling back");
                    callback.onPatientsAheadOfYouCountChanged(count);
                    visitManager.lastPatientsAheadOfYou = count;
                }
                boolean isMemberAccepted = newVisit.isPossibleFirstAvailableTransferAcceptedByMember();
                boolean isSuggested = newVisit.isSuggestedProviderForAskMeTransfer();
                AppLogger.debug(VisitManagerImpl.LOG_TAG,
                        "FFA - accepted by Member:" + isMemberAccepted +
                                " isSuggested: " + isSuggested + " Suggest Cache: " +visitManager.visitPollingActive);
                // visitPollingActive acts as a latch for the find-first-available suggestion: it
                // stays true only while the snapshot still marks the ask-me transfer, and resets
                // so a later suggestion can fire again.
                visitManager.visitPollingActive = visitManager.visitPollingActive && isSuggested;

                final ProviderImpl provider = newVisit.getSuggestedProviderForTransfer();
                // A suggested provider triggers onSuggestedTransfer once per distinct provider;
                // repeats of the assigned provider are only logged.
                if (provider != null) {
                    // compare the last provider we transferred to with this provider
                    if (visitManager.assignedProvider != null &&
                            visitManager.assignedProvider.equals(provider)) {
                        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Suggested transfer to provider is " +
                                "equal to last transfer- " + provider.getFullName());

                    } else {
                        visitManager.assignedProvider = provider;
                        VisitTransferImpl transfer = new VisitTransferImpl();
                        transfer.setProvider(provider);
                        transfer.setQuick(newVisit.isSuggestedProviderEligibleForQuickTransfer());
                        visit.setSuggestedTransfer(transfer);
                        visitManager.startVisitCallback = callback;
                        visitManager.visitIntent = intent;

                        AppLogger.debug(VisitManagerImpl.LOG_TAG,
                                "Found suggested transfer to provider - " + provider.getFullName());

                        callback.onSuggestedTransfer();
                    }
                } else if (newVisit.isSuggestedProviderForAskMeTransfer() &&
                        !visitManager.visitPollingActive &&
                        !newVisit.isPossibleFirstAvailableTransferAcceptedByMember()) {
                    // Reached only with no suggested provider, an ask-me suggestion, the latch
                    // unset and no acceptance by the member. Setting the latch makes
                    // onSuggestFindFirstAvailable fire once per suggestion period.
                    AppLogger.debug(VisitManagerImpl.LOG_TAG, "FFA - suggestion triggered.");
                    visitManager.visitPollingActive = true;
                    visit.setSuggestedTransferType(newVisit.getSuggestedTransferType());
                    callback.onSuggestFindFirstAvailable();
                } else if (visitManager.assignedProvider != null) {
                    // no suggested provider in this poll, so forget the last one
                    visitManager.assignedProvider = null;
                    // After the reset, the same provider suggested in a later poll counts as new
                    // and triggers onSuggestedTransfer again.
                    AppLogger.debug(VisitManagerImpl.LOG_TAG,
                            "Resetting last polled Provider");
                }
                // Chat is reported only when it has items and its last ordinal differs from the
                // stored chatId; a repeated ordinal gives no callback.
                if (newVisit.getChatReport() != null &&
                        !newVisit.getChatReport().getChatItems().isEmpty() &&
                        (visitManager.chatId == null ||
                                !visitManager.chatId.equals(newVisit.getChatReport().getLastOrdinal()))) {
                    visitManager.chatId = newVisit.getChatReport().getLastOrdinal();
                    AppLogger.debug(VisitManagerImpl.LOG_TAG,
                            "found chat report.  last ordinal =  " + visitManager.chatId);
                    callback.onChat(newVisit.getChatReport());
                }
                final String disposition = newVisit.getDisposition();
                // A change of disposition is only recorded and logged; no callback is made for it.
                if (visitManager.lastDisposition == null || !visitManager.lastDisposition.equals(disposition)) {
                    AppLogger.debug(VisitManagerImpl.LOG_TAG, "disposition changed to " + disposition);
                    visitManager.lastDisposition = disposition;
                }
            }
        } else {
            // A null wrapper is only logged; polling is not cancelled.
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "poll - visit null for some reason");
        }
    }
}
