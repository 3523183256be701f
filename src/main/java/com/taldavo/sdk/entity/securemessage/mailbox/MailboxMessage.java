package com.taldavo.sdk.entity.securemessage.mailbox;

import com.taldavo.sdk.entity.securemessage.SecureMessage;

import java.util.List;

/**
 * Represents a message shown in the mailbox. Contains all the information of the SecureMessage with some extras.
 *
 */
public interface MailboxMessage extends SecureMessage {
    /**
     * Whether the message has attachments
     * @return yes (true), no (false)
     */
    boolean hasAttachment();

    /**
     * Whether the message is replied
     * @return replied (true), not (false)
     */
    boolean isReplied();

    /**
     * Get the body preview
     * @return text information about message
     */
    String getBodyPreview();

    /**
     * Get recipients IDs ({@link MailboxMessage#getRecipientsNames()} for names)
     * @return recipients IDs
     */
    List<String> getRecipients();

    /**
     * Get names string
     * @return the string of recipient names
     */
    String getRecipientsNames();

    /**
     * Get the sender name
     * @return The name of the sender
     */
    String getSenderName();
}
