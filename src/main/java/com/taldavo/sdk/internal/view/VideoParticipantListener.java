package com.taldavo.sdk.internal.view;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;

/**
 * Callbacks for a video participant joining or leaving.
 */
public interface VideoParticipantListener {
    /**
     * Updated participant join
     *
     * @param me the participant
     */
    void onParticipantJoined(VideoParticipantImpl me);

    /**
     * Participant has left
     */
    void onParticipantLeft();
}
