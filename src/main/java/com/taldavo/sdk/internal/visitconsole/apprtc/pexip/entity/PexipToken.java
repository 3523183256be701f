/*
 * Holds a token string and its expires value, either read from JSON or built through the
 * constructor; PexipRequestToken extends it.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity for token response
 */

public class PexipToken {

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("expires")
    @Expose
    private int expires;

    /**
     * Both values are stored as given, with no check for a null token or a non-positive expiry.
     */
    public PexipToken(String token, int expires) {
        this.token = token;
        this.expires = expires;
    }

    /**
     * @return Token expiry
     */
    public int getExpires() {
        return expires;
    }

    /**
     * @return Token
     */
    public String getToken() {
        return token;
    }
}
