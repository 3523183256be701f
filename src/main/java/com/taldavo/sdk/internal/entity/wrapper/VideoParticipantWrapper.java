/*
 * Unwraps the "videoParticipant" object of a response body into a VideoParticipantImpl, which
 * getEntity returns.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoParticipantWrapper extends LinkedEntityWrapper<VideoParticipantImpl> {
    @Expose
    @SerializedName("videoParticipant")
    private VideoParticipantImpl videoParticipant;

    @Override
    public VideoParticipantImpl getEntity() {
        // Null when the body has no "videoParticipant" key.
        return videoParticipant;
    }
}
