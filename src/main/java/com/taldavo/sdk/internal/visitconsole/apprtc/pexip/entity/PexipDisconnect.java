package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Pexip Disconnect.
 */

public class PexipDisconnect {

    /**
     * This is sent as the only body field. A null reason is serialized as a missing key under Gson
     * defaults.
     */
    @SerializedName("reason")
    @Expose
    private String reason;

    /**
     * Constructor
     * @param reason Reason
     */
    public PexipDisconnect(String reason) {
        this.reason = reason;
    }

    /**
     * @return Reason
     */
    public String getReason() {
        return reason;
    }
}
