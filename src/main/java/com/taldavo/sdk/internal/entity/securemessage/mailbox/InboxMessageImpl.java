/*
 * One inbox message read from JSON: it adds a self-recipient string and an unread flag to the
 * shared mailbox message fields, and reports its type as "Inbox".
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.entity.securemessage.mailbox.InboxMessage;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxMessageImpl extends MailboxMessageImpl implements InboxMessage {
    public static final AbsParcelableEntity.Creator<InboxMessageImpl> CREATOR = new AbsParcelableEntity.Creator<>(InboxMessageImpl.class);

    @SuppressWarnings("unused")
    @SerializedName("selfRecipient")
    @Expose
    private String selfRecipient;

    /**
     * Filled from the JSON key isUnread; stays false when the key is missing.
     */
    @SuppressWarnings("unused")
    @SerializedName("isUnread")
    @Expose
    private boolean unread;

    @Override
    public String getSelfRecipient() {
        return selfRecipient;
    }

    @Override
    public boolean isUnread() {
        return unread;
    }

    @Override
    public String getType() {
        // A fixed tag that separates inbox messages from sent ones, which return "Sent".
        return "Inbox";
    }
}
