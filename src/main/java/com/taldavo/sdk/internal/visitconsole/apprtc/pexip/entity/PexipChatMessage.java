package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Pexip Chat Messages
 */

public class PexipChatMessage {


    @SerializedName("origin")
    @Expose
    private String origin;

    /**
     * The payload is kept as a raw string, and this class does not interpret it by message type.
     */
    @SerializedName("payload")
    @Expose
    private String payload;

    /**
     * The type is kept as a plain string and is not matched against any known set of values here.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    /**
     * @return Chat message actual origin
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * @return Chat message payload
     */
    public String getPayload() {
        return payload;
    }

    /**
     * @return Chat message Type
     */
    public String getType() {
        return type;
    }

    /**
     * @return Chat message uuid
     */
    public String getUuid() {
        return uuid;
    }
}
