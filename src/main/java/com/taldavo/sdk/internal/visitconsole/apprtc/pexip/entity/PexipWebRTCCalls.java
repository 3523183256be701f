package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for calling Pexip Call endpoints.
 */

public class PexipWebRTCCalls {

    /**
     * This identifies the call for later requests to the call endpoints. It is null if the
     * response lacks the key.
     */
    @SerializedName("call_uuid")
    @Expose
    private String callUuid;

    /**
     * The SDP is kept as an opaque string and is not parsed here.
     */
    @SerializedName("sdp")
    @Expose
    private String sdp;

    /**
     * @return Call Uuid returned from Pexip endpoint.
     */
    public String getCallUuid() {
        return callUuid;
    }

    /**
     * @return SDP
     */
    public String getSdp() {
        return sdp;
    }
}
