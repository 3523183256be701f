/*
 * Handles each video participant returned by guest polling, and ends the poll when the conference
 * has started, ended or been cancelled. On a start, the SDK implementation builds a conference
 * intent from the participant and the caller's intent, and that intent goes to the callback. End
 * and cancel only notify. Any other status, or a null wrapper, leaves polling running.
 */
package com.taldavo.sdk.internal.consumer;

import android.content.Intent;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.StartConferenceCallback;

import io.reactivex.functions.Consumer;

class VideoParticipantPollConsumer implements Consumer<VideoParticipantWrapper> {

    final VisitManagerImpl visitManager;
    final Intent intent;
    final StartConferenceCallback callback;

    VideoParticipantPollConsumer(final VisitManagerImpl visitManager, final Intent intent,
                                 final StartConferenceCallback callback) {
        this.visitManager = visitManager;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public void accept(final VideoParticipantWrapper wrapper) {
        if (wrapper != null) {
            final VideoParticipantImpl participant = wrapper.getEntity();
            AppLogger.debug(VisitManagerImpl.LOG_TAG,
                    String.format("Received updated video participant from poll. status = %s",
                            participant.getConferenceStatus()));
            // Matching is exact and case-sensitive, so a status of "started" is treated as unknown
            // and the poll continues.
            if ("Started".equals(participant.getConferenceStatus())) {
                visitManager.cancelGuestPolling();
                final Intent conferenceIntent = visitManager.getSdkImpl().makeGuestVideoVisitIntent(participant, intent);
                callback.onConferenceStarted(conferenceIntent);
            } else if ("Ended".equals(participant.getConferenceStatus())) {
                visitManager.cancelGuestPolling();
                callback.onConferenceEnded();
            } else if ("Cancelled".equals(participant.getConferenceStatus())) {
                visitManager.cancelGuestPolling();
                callback.onConferenceCanceled();
            }
        } else {
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "poll - video participant null for some reason");
        }
    }
}
