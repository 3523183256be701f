/*
 * Unwraps the object under the "recoverEmail" key of a response body into a
 * RecoverEmailResponseImpl.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.RecoverEmailResponseImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecoverEmailResponseWrapper extends LinkedEntityWrapper<RecoverEmailResponseImpl> {
    @Expose
    @SerializedName("recoverEmail")
    private RecoverEmailResponseImpl recoverEmail;

    @Override
    public RecoverEmailResponseImpl getEntity() {
        // Null when the body carries no "recoverEmail" key.
        return recoverEmail;
    }
}
