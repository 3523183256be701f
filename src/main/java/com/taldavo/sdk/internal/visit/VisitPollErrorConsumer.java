/*
 * Receives the error that reaches the subscriber once VisitPollErrorHandler gives up, then ends
 * polling and publishes a null visit.
 */
package com.taldavo.sdk.internal.visit;

import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.functions.Consumer;

// class used to handle failures in the rxjava chain
class VisitPollErrorConsumer implements Consumer<Throwable> {
    final PollState pollState;
    final VisitPoller poller;

    VisitPollErrorConsumer(VisitPoller poller, PollState pollState) {
        this.poller = poller;
        this.pollState = pollState;
    }

    @Override
    public void accept(Throwable throwable) {
        AppLogger.e("VISIT", VisitPoller.LOG_TAG,
                "Visit poll failed - consumer ended = " + pollState.isInterrupted(), throwable);
        // Disposing the shared composite also cancels any video participant poll started on the
        // same poller.
        poller.stopPolling();
        poller.visitLiveData.setValue(null);
    }
}
