/*
 * Wraps a single url string read from JSON; PexipRequestToken holds an array of these for its STUN
 * entries.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for Url
 */

public class PexipUrl {
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * @return URL
     */
    public String getUrl() {
        return url;
    }
}
