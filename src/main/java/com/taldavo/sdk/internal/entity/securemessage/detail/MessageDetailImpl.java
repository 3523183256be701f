/*
 * Full view of a single secure message, adding sender, recipients, body and attachments to the
 * shared message fields. The recipient list is assembled lazily from two payload fields and then
 * cached, attachments are sorted on each request, and the body has a divider marker swapped for a
 * line of dashes before it is returned or rendered as HTML.
 */
package com.taldavo.sdk.internal.entity.securemessage.detail;

import android.text.Html;
import android.text.Spanned;

import com.taldavo.sdk.entity.Account;
import com.taldavo.sdk.entity.AttachmentReference;
import com.taldavo.sdk.entity.securemessage.detail.MessageDetail;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AccountImpl;
import com.taldavo.sdk.internal.entity.AttachmentReferenceImpl;
import com.taldavo.sdk.internal.entity.securemessage.SecureMessageImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation class for {@link MessageDetail}.
 */
public class MessageDetailImpl extends SecureMessageImpl implements MessageDetail {

    /**
     * Parcelable creator for this class.
     */
    public static final AbsParcelableEntity.Creator<MessageDetailImpl> CREATOR = new AbsParcelableEntity.Creator<>(MessageDetailImpl.class);

    @Expose
    @SerializedName("canReply")
    private boolean canReply;

    @Expose
    @SerializedName("messageType")
    private String messageType;

    @Expose
    @SerializedName("body")
    private String body;

    @Expose
    @SerializedName("sender")
    private AccountImpl sender;

    @Expose
    @SerializedName("selfRecipient")
    private AccountImpl selfRecipient;

    @Expose
    @SerializedName("nonMemberRecipients")
    private List<AccountImpl> nonMemberRecipients;

    @Expose
    @SerializedName("attachmentCount")
    private int attachmentCount;

    @Expose
    @SerializedName("attachments")
    private List<AttachmentReferenceImpl> attachments;

    @Expose
    @SerializedName("threadOpen")
    private boolean threadOpen;

    /**
     * Has no Gson annotations; filled on the first getRecipients call and reused afterwards, so
     * later changes to the source fields are not reflected.
     */
    private List<AccountImpl> recipients;

    @Override
    public Account getSender() {
        return sender;
    }

    @Override
    public List<Account> getRecipients() {
        // Order is the self recipient first, then the non-member recipients; with both null the
        // result is an empty list.
        if (recipients == null) {
            recipients = new ArrayList<>();
            if (selfRecipient != null) {
                recipients.add(selfRecipient);
            }
            if (nonMemberRecipients != null) {
                recipients.addAll(nonMemberRecipients);
            }
        }
        // Unchecked cast of the same cached list, so a caller who edits the returned list edits
        // the cache.
        return (List<Account>) (List<?>) recipients;
    }

    @Override
    public String getRecipientsNames() {
        final StringBuilder reply = new StringBuilder();
        for (Account account : getRecipients()) {
            reply.append(account.getFullName());
            // A comma is added after each name unless that account equals the last one: recipients
            // A and B give "A, B"; an empty list gives "".
            if (!account.equals(getRecipients().get(getRecipients().size() - 1))) {
                reply.append(", ");
            }
        }
        return reply.toString();
    }

    @Override
    public boolean canReply() {
        return canReply;
    }

    @Override
    public int getAttachmentCount() {
        return attachmentCount;
    }

    @Override
    public List<AttachmentReference> getAttachments() {
        if (attachments != null) {
            // Sorts the stored list in place on every call; a null list is returned as null.
            Collections.sort(attachments, AttachmentReferenceImpl.comparator);
        }
        return (List<AttachmentReference>) (List<?>) attachments;
    }

    public String getMessageType() {
        return messageType;
    }

    @Override
    public boolean isThreadOpen() {
        return threadOpen;
    }

    @Override
    public String getBody() {
        // Replaces every occurrence of the marker; a null body throws NullPointerException.
        return body.replace("#msgHorizontalDivider", "-------------------------------");
    }

    @Override
    public Spanned getBodySpanned() {
        // Renders the body only after the marker replacement, so the dashes show up in the HTML.
        return Html.fromHtml(getBody());
    }
}
