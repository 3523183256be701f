/*
 * Unwraps the SDKAuthentication object found under the "sdkAuthentication" key of a response body.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.SDKAuthentication;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDKAuthenticationWrapper extends LinkedEntityWrapper<SDKAuthentication> {
    @Expose
    @SerializedName("sdkAuthentication")
    private SDKAuthentication sdkAuthentication;

    @Override
    public SDKAuthentication getEntity() {
        // Null when the key is absent from the body.
        return sdkAuthentication;
    }
}
