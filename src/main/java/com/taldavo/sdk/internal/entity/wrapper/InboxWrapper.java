/*
 * Reads the inbox from the "mailbox" key, whose name differs from the class name, and getEntity
 * returns it, or null when missing.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.securemessage.mailbox.InboxImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxWrapper extends LinkedEntityWrapper<InboxImpl> {

    @Expose
    @SerializedName("mailbox")
    private InboxImpl mailbox;

    /**
     * @return {@link InboxImpl}
     */
    @Override
    public InboxImpl getEntity() {
        return mailbox;
    }
}
