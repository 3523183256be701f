package com.taldavo.sdk.entity.securemessage.mailbox;

/**
 * Public view of a sent message.
 */
public interface SentMessage extends MailboxMessage {

}
