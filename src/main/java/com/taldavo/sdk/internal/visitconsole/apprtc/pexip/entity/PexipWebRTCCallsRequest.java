package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for WEBRTC calls
 */

public class PexipWebRTCCallsRequest extends PexipCallsRequest {

    /**
     * "present" is a String rather than a boolean, so it is sent exactly as set. Leaving it null
     * omits the key under Gson defaults.
     */
    @SerializedName("present")
    @Expose
    private String present;

    @SerializedName("sdp")
    @Expose
    private String sdp;

    /**
     * Constructor initializes Call Type.
     */
    public PexipWebRTCCallsRequest() {
        // Every instance has call type "WEBRTC", and no other value can be set.
        super("WEBRTC");
    }

    /**
     * @return Flag indicating if Presentation is active with the call
     */
    public String getPresent() {
        return present;
    }

    /**
     * @return Session Description Protocol of the Call
     */
    public String getSdp() {
        return sdp;
    }

    /**
     * @param present Flag indicating if Presentation is active with the call
     */
    public void setPresent(String present) {
        // No check is made on the value, so any string, including null, is accepted.
        this.present = present;
    }

    /**
     * @param sdp Session Description Protocol of the Call
     */
    public void setSdp(String sdp) {
        // The SDP is stored unchanged, and an unset SDP is omitted under Gson defaults.
        this.sdp = sdp;
    }
}
