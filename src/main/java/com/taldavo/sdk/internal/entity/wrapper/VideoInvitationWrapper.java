/*
 * Unwraps the "videoInvitation" object of a response body; getEntity returns it and getLinkMap
 * gives the body's links.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.VideoInvitationImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoInvitationWrapper extends LinkedEntityWrapper<VideoInvitationImpl> {
    @Expose
    @SerializedName("videoInvitation")
    public VideoInvitationImpl videoInvitation;

    @Override
    public VideoInvitationImpl getEntity() {
        // Null when the key is absent.
        return videoInvitation;
    }
}
