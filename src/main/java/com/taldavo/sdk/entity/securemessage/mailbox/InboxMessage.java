package com.taldavo.sdk.entity.securemessage.mailbox;

/**
 * Public view of an inbox message.
 */
public interface InboxMessage extends MailboxMessage {
    /**
     * Self recipient is returned as a plain string, not as a contact entity.
     */
    String getSelfRecipient();
    boolean isUnread();
}
