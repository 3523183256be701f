/*
 * Holds one page of sent messages read from JSON. It gives its single list to the mailbox base's
 * merge and sort logic through the list accessor and the insert and append hooks. There is no
 * extra counter and no copyFields override, so a merge copies only the base timestamp and total.
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.entity.securemessage.mailbox.SentMessage;
import com.taldavo.sdk.entity.securemessage.mailbox.SentMessages;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This represents all data about a Member's sent messages.
 */
public class SentMessagesImpl extends MailboxImpl<SentMessage, SentMessageImpl> implements SentMessages {
    public static final AbsParcelableEntity.Creator<SentMessagesImpl> CREATOR = new AbsParcelableEntity.Creator<>(SentMessagesImpl.class);

    @SerializedName("messages")
    @Expose
    private List<SentMessageImpl> messages;

    @Override
    protected List<SentMessageImpl> getMessageList() {
        return messages;
    }

    @Override
    public List<SentMessage> getMessages() {
        // The same list object seen through the public type, so sorting it reorders the stored
        // messages.
        return (List<SentMessage>) (List) messages;
    }

    @Override
    protected void insertMessage(final int idx, final SentMessageImpl msg) {
        // merge uses this to restore a refreshed message at its old position; the list must be
        // non-null.
        messages.add(idx, msg);
    }

    @Override
    protected void addMessage(final SentMessageImpl msg) {
        messages.add(msg);
    }
}
