package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.AuthenticationImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Used to parse the authentication from a JSON API response.
 */
public class AuthenticationWrapper extends LinkedEntityWrapper<AuthenticationImpl> {

    /**
     * Filled from the "authentication" key; renaming the field is fine, but changing the
     * SerializedName value breaks parsing.
     */
    @Expose
    @SerializedName("authentication")
    private AuthenticationImpl authentication;

    /**
     * Return the parsed object
     *
     * @return a {@link AuthenticationImpl} object
     */
    @Override
    public AuthenticationImpl getEntity() {
        return authentication;
    }

}
