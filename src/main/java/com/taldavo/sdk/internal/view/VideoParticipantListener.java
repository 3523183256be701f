package com.taldavo.sdk.internal.view;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;

/**
 * Callbacks for the reply to a video participant connection-status update.
 */
public interface VideoParticipantListener {
    /**
     * The video participant's connection status was updated.
     *
     * @param me the participant
     */
    void onConnectionStatusUpdated(VideoParticipantImpl me);

    /**
     * The video participant's connection status could not be updated.
     */
    void onConnectionStatusUpdateFailed();
}
