/*
 * Visit event whose subject is a video participant, adding nothing beyond the base type, status
 * and error.
 */
package com.taldavo.sdk.internal.visit.state;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;

public class VideoParticipantEvent extends VisitEvent<VideoParticipantImpl> {
    public VideoParticipantEvent(VideoParticipantImpl videoParticipant, int type, int status, Throwable error) {
        super(videoParticipant, type, status, error);
    }
}
