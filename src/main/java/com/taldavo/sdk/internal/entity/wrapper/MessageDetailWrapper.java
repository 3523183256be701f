/*
 * Gson reads the "message" key into the concrete class it can instantiate, and getEntity returns
 * it typed as MessageDetail; a missing key gives null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.securemessage.detail.MessageDetail;
import com.taldavo.sdk.internal.entity.securemessage.detail.MessageDetailImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageDetailWrapper extends LinkedEntityWrapper<MessageDetail> {
    @Expose
    @SerializedName("message")
    private MessageDetailImpl message;

    /**
     * @return {@link MessageDetailImpl}
     */
    @Override
    public MessageDetail getEntity() {
        return message;
    }
}
