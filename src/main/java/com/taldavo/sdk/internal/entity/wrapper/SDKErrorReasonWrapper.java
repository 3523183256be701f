/*
 * Reads an error reason from the "olcError" key of a response body, though the field name differs
 * from the key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.SDKErrorReason;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDKErrorReasonWrapper extends LinkedEntityWrapper<SDKErrorReason> {
    @Expose
    @SerializedName("olcError")
    private SDKErrorReason sdkErrorReason;

    @Override
    public SDKErrorReason getEntity() {
        return sdkErrorReason;
    }
}
