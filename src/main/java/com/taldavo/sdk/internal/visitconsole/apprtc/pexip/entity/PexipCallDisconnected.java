package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Pexip Call Disconnected response.
 */

public class PexipCallDisconnected {

    /**
     * Gson fills this from the "call_uuid" key. It stays null when the key is absent.
     */
    @SerializedName("call_uuid")
    @Expose
    private String callUuid;

    /**
     * A missing "reason" key leaves this null, so callers should check it before use.
     */
    @SerializedName("reason")
    @Expose
    private String reason;

    /**
     * @return Uuid of the disconnected call
     */
    public String getCallUuid() {
        return callUuid;
    }

    /**
     * @return Reason
     */
    public String getReason() {
        return reason;
    }
}
