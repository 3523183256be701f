package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Pexip Call Request
 */

public abstract class PexipCallsRequest {

    /**
     * Subclasses fix this value through the constructor, and no setter exists, so it cannot change
     * after construction.
     */
    @SerializedName("call_type")
    @Expose
    private String callType;

    /**
     * Constructor
     *
     * @param callType Call Type
     */
    public PexipCallsRequest(String callType) {
        // The value is stored as given. A null call type is serialized as a missing key under Gson
        // defaults.
        this.callType = callType;
    }

    /**
     * @return callType
     */
    public String getCallType() {
        return callType;
    }

}
