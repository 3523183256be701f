/*
 * Receives each video participant response on the main thread and publishes its entity to the
 * poller's live data.
 */
package com.taldavo.sdk.internal.visit;

import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.functions.Consumer;

class VideoParticipantUpdateConsumer implements Consumer<VideoParticipantWrapper> {
    final VisitPoller poller;

    VideoParticipantUpdateConsumer(VisitPoller poller) {
        this.poller = poller;
    }

    @Override
    public void accept(VideoParticipantWrapper videoParticipantWrapper) {
        AppLogger.d("VISIT", VisitPoller.LOG_TAG, "Received updated video participant from poll");
        // A null wrapper is logged and skipped, so the live data keeps its previous value and is
        // not cleared.
        if (videoParticipantWrapper != null) {
            poller.videoParticipantLiveData.setValue(videoParticipantWrapper.getEntity());
        } else {
            AppLogger.w("VISIT", VisitPoller.LOG_TAG, "poll - video participant null.  network unavailable?");
        }
    }
}
