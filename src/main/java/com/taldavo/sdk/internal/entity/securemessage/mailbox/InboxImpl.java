/*
 * Holds one inbox page read from JSON: the message list and the unread count. The mailbox base
 * class reads and edits this one list through getMessageList, insertMessage and addMessage. It
 * merges a refreshed page into it and then sorts it. During a merge, the unread count is copied
 * over along with the base timestamp and total.
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.entity.securemessage.mailbox.Inbox;
import com.taldavo.sdk.entity.securemessage.mailbox.InboxMessage;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This represents all data about a Member's inbox.
 */
public class InboxImpl extends MailboxImpl<InboxMessage, InboxMessageImpl> implements Inbox {
    public static final AbsParcelableEntity.Creator<InboxImpl> CREATOR = new AbsParcelableEntity.Creator<>(InboxImpl.class);

    @SuppressWarnings({"unused", "MismatchedQueryAndUpdateOfCollection"})
    @SerializedName("messages")
    @Expose
    private List<InboxMessageImpl> messages;

    @SuppressWarnings("unused")
    @SerializedName("unread")
    @Expose
    private long unread;

    @Override
    protected List<InboxMessageImpl> getMessageList() {
        return messages;
    }

    @Override
    public List<InboxMessage> getMessages() {
        // The double cast hands back the stored list itself, not a copy, so sorting through this
        // view reorders the list that merge edits.
        return (List<InboxMessage>) (List) messages;
    }

    @Override
    public long getUnread() {
        return unread;
    }

    @Override
    protected void insertMessage(final int idx, final InboxMessageImpl msg) {
        // merge calls this to put a refreshed message back at the index its old copy was removed
        // from; the list must already be non-null.
        messages.add(idx, msg);
    }

    @Override
    protected void addMessage(final InboxMessageImpl msg) {
        messages.add(msg);
    }

    @Override
    protected void copyFields(final MailboxImpl other) {
        super.copyFields(other);
        // The cast requires merge to be given another inbox; any other mailbox type throws
        // ClassCastException here.
        this.unread = ((InboxImpl) other).unread;
    }
}
