package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the Pexip request_token call.
 */
public class PexipRequestTokenRequest {

    @SerializedName("display_name")
    @Expose
    private String displayName;

    /**
     * @param displayName name shown to the other participants
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
