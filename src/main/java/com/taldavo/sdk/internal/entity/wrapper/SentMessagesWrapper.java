/*
 * Unwraps the object under the "mailbox" key into a SentMessagesImpl, which getEntity returns.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.securemessage.mailbox.SentMessagesImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SentMessagesWrapper extends LinkedEntityWrapper<SentMessagesImpl> {
    @Expose
    @SerializedName("mailbox")
    private SentMessagesImpl mailbox;

    @Override
    public SentMessagesImpl getEntity() {
        // Null when the body has no "mailbox" key.
        return mailbox;
    }
}
