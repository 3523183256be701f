package com.taldavo.sdk.entity.securemessage.detail;

import android.text.Spanned;

import com.taldavo.sdk.entity.Account;
import com.taldavo.sdk.entity.AttachmentReference;
import com.taldavo.sdk.entity.securemessage.SecureMessage;

import java.util.List;

/**
 * Message detailed view containing all information
 *
 */
public interface MessageDetail extends SecureMessage {

    /**
     * Get the sender containing his id, kind and name
     * @return {@link Account} sender
     * @see Account
     */
    Account getSender();

    /**
     * Get recipients
     * @return list of recipients
     */
    List<Account> getRecipients();

    /**
     * Get recipients names
     * @return string of recipients names
     * @see MessageDetail#getRecipients()
     */
    String getRecipientsNames();

    /**
     * Whether one can send a reply to the message
     * @return yes (true), no (false)
     */
    boolean canReply();

    /**
     * Whether the thread is open
     * @return yes (true), no (false)
     */
    boolean isThreadOpen();

    /**
     * Get the number of attachments of the message
     * @return attachment count
     */
    int getAttachmentCount();

    /**
     * Get attachments
     * @return list of attachments
     */
    List<AttachmentReference> getAttachments();

    /**
     * Get message body in it's original html formatted form
     * @return message body with html tags
     * @see MessageDetail#getBodySpanned
     */
    String getBody();

    /**
     * Get message body as rich text without html tags
     * @return message body without html tags
     * @see MessageDetail#getBody
     */
    Spanned getBodySpanned();
}
