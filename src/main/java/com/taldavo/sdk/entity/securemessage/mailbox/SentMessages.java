package com.taldavo.sdk.entity.securemessage.mailbox;

/**
 * Public view of a sent messages.
 */
public interface SentMessages extends Mailbox<SentMessage> {

}
