/*
 * Shared fields for messages listed in a mailbox, filled by Gson and read through getters; each
 * subclass only supplies its type tag. getRecipientsNames joins the recipient list into one
 * display string.
 */
package com.taldavo.sdk.internal.entity.securemessage.mailbox;

import com.taldavo.sdk.entity.securemessage.mailbox.MailboxMessage;
import com.taldavo.sdk.internal.entity.securemessage.SecureMessageImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class MailboxMessageImpl extends SecureMessageImpl implements MailboxMessage {
    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    @SerializedName("nonMemberRecipients")
    @Expose
    protected List<String> nonMemberRecipients;
    @SerializedName("bodyPreview")
    @Expose
    protected String bodyPreview;
    @SerializedName("senderName")
    @Expose
    protected String senderName;
    @SerializedName("isReplied")
    @Expose
    protected boolean replied;
    @SerializedName("hasAttachment")
    @Expose
    protected boolean attachment;

    abstract public String getType();

    @Override
    public String getBodyPreview() {
        return bodyPreview;
    }

    @Override
    public List<String> getRecipients() {
        // Returns the stored list itself, read from the nonMemberRecipients key.
        return nonMemberRecipients;
    }

    @Override
    public String getRecipientsNames() {
        // The recipient list must be non-null here, because the loop below and the last-entry
        // lookup both read it.
        final StringBuilder sb = new StringBuilder();
        for (final String name : getRecipients()) {
            sb.append(name);
            // A comma and space go after each name except one equal to the final entry, so ["Ann",
            // "Bo"] gives "Ann, Bo" and an empty list gives "".
            if (!name.equals(getRecipients().get(getRecipients().size() - 1))) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    @Override
    public String getSenderName() {
        return senderName;
    }

    @Override
    public boolean hasAttachment() {
        return attachment;
    }

    @Override
    public boolean isReplied() {
        return replied;
    }
}
