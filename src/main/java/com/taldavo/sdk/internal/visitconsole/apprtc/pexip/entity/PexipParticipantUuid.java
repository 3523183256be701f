package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Pexip Participant Uuid.
 */

public class PexipParticipantUuid {

    @SerializedName("uuid")
    @Expose
    private String uuid;


    /**
     * @return Participant Uuid
     */
    public String getUuid() {
        return uuid;
    }
}
