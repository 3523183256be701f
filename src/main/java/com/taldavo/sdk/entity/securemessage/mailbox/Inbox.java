package com.taldavo.sdk.entity.securemessage.mailbox;

/**
 * Public view of an inbox.
 */
public interface Inbox extends Mailbox<InboxMessage> {
    /**
     * Unread count is a long, whereas Notifications reports counts as ints.
     */
    long getUnread();
}
