/*
 * Receives the error that ends the video participant poll chain, logs it, stops polling and
 * publishes null.
 */
package com.taldavo.sdk.internal.visit;

import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.functions.Consumer;

class VideoParticipantErrorConsumer implements Consumer<Throwable> {
    final VisitPoller poller;

    VideoParticipantErrorConsumer(VisitPoller poller) {
        this.poller = poller;
    }

    @Override
    public void accept(Throwable throwable) {
        AppLogger.e("VISIT", VisitPoller.LOG_TAG, "video participant poll failed", throwable);
        // stopPolling disposes the poller's shared composite, so the visit poll ends as well, not
        // only this chain.
        poller.stopPolling();
        poller.videoParticipantLiveData.setValue(null);
    }
}
