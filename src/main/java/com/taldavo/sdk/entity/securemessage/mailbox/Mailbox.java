package com.taldavo.sdk.entity.securemessage.mailbox;

import com.taldavo.sdk.entity.SDKEntity;

import java.util.List;

/**
 * A single mailbox API
 *
 */
public interface Mailbox<T extends MailboxMessage> extends SDKEntity {

    /**
     * Get list of messages
     *
     * @return A list of representational objects uniquely identifying a message in this mailbox
     */
    List<T> getMessages();

    /**
     * Get total records in the mailbox.
     *
     * @return the size of mailbox in terms of messages it contains.  It may be different from mailbox
     * message list length, if pagination is active.
     */
    long getTotal();

    /**
     * Returns the timestamp of this mailbox data.
     *
     * @return the time as of which this data is valid
     */
    Long getTimestamp();

    /**
     * Set the sort order of the messages. Does not reorder the mailbox messages.
     * @param sortOrder How the messages are sorted
     */
    void setSortOrder(String sortOrder);
}
