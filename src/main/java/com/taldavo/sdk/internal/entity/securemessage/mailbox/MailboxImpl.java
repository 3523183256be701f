package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.entity.securemessage.mailbox.Mailbox;
import com.taldavo.sdk.entity.securemessage.mailbox.MailboxMessage;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.securemessage.SecureMessageImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shared base for inbox and sent lists. T is the public message type and M is the implementation
 * type that subclasses store.
 */
public abstract class MailboxImpl<T extends MailboxMessage, M extends MailboxMessageImpl> extends AbsSDKEntity implements
    Mailbox<T> {

    @SuppressWarnings("unused")
    @SerializedName("timestamp")
    @Expose
    String timestamp;

    @SuppressWarnings("unused")
    @SerializedName("total")
    @Expose
    long total;

    /**
     * Defaults to "asc". Any value other than null or "asc" selects the opposite comparator.
     */
    private String sortOrder = "asc";

    /**
     * Sort this set of messages using the object's assigned {@link #sortOrder}.
     */
    public void sortMessages() {
        final Comparator comp;
        // Null is treated like "asc", which sorts oldest first.
        if (sortOrder == null || "asc".equals(sortOrder)) {
            comp = new SecureMessageImpl.TimestampComparator();
        } else {
            comp = new SecureMessageImpl.ReverseTimestampComparator();
        }
        // Sorts the list returned by getMessages() in place, which is the subclass's stored list.
        Collections.sort(getMessages(), comp);
    }

    /**
     * Only the scalar fields are copied. Messages are reconciled separately in merge.
     */
    protected void copyFields(MailboxImpl other) {
        this.timestamp = other.timestamp;
        this.total = other.total;
    }

    protected abstract List<M> getMessageList();

    protected abstract void insertMessage(int idx, M msg);

    protected abstract void addMessage(M msg);

    /**
     * Merges this mailbox with another conversation's messages.
     *
     * @param other conversation to merge
     */
    public void merge(final MailboxImpl<T, M> other) {
        if (other != null) {
            // copy the fields over which may change (eg timestamp)
            copyFields(other);
            // quadratic algorithm could be slow if there's a refresh after lots of messages have
            // been received on an active conversation.
            for (final M oMsg : other.getMessageList()) {
                // Relies on the equals() of the message type. A match is replaced at its old
                // position, or dropped if it is now deleted.
                if (getMessageList().contains(oMsg)) {
                    final int idx = getMessageList().indexOf(oMsg);
                    getMessageList().remove(idx);
                    if (!oMsg.isDeleted()) {
                        insertMessage(idx, oMsg);
                    }
                } else if (!oMsg.isDeleted()) {
                    addMessage(oMsg);
                }
            }
            // now reestablish order according to the previous sort order
            sortMessages();
        }
    }

    @Override
    public Long getTimestamp() {
        // Throws NumberFormatException if the timestamp is null or not numeric.
        return Long.parseLong(timestamp);
    }

    @Override
    public long getTotal() {
        return total;
    }

    /**
     * Re-sorts at once, so the new order takes effect without another call.
     */
    @Override
    public void setSortOrder(final String order) {
        this.sortOrder = order;
        sortMessages();
    }
}
