package com.taldavo.sdk.internal.entity.securemessage.detail;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.taldavo.sdk.R;
import com.taldavo.sdk.entity.Account;
import com.taldavo.sdk.entity.AttachmentReference;
import com.taldavo.sdk.entity.UploadAttachment;
import com.taldavo.sdk.entity.securemessage.detail.MessageDraft;
import com.taldavo.sdk.exception.AttachmentTooBigException;
import com.taldavo.sdk.exception.AttachmentTypeRejectedException;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AttachmentReferenceImpl;
import com.taldavo.sdk.internal.entity.FileAttachmentImpl;
import com.taldavo.sdk.internal.entity.securemessage.SecureMessageImpl;
import com.taldavo.sdk.internal.entity.securemessage.TopicTypeImpl;
import com.taldavo.sdk.internal.util.StreamUtil;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

/**
 * Implementation class for {@link MessageDraft}.
 */
public class MessageDraftImpl extends SecureMessageImpl implements MessageDraft {

    /**
     * Parcelable creator for this class.
     */
    public static final AbsParcelableEntity.Creator<MessageDraftImpl> CREATOR = new AbsParcelableEntity.Creator<>(MessageDraftImpl.class);
    protected final String draftType;
    /**
     * Contains the attachment data
     */
    protected byte[] attachmentData;
    protected String attachmentType;
    protected String attachmentName;
    protected final MessageDetailImpl messageDetail;
    private final List<String> allowedAttachmentTypes;
    private final int maxAttachmentSizeKb;
    protected String body = "";
    protected boolean attachHealthSummary = false;
    private List<AttachmentReferenceImpl> sourceAttachments;
    private String senderId;
    private String recipientName = "";
    private String replyPrefix;
    private String forwardPrefix;
    private String replyBodyFormat;

    /**
     * Creates a new instance of this object.
     *
     * @param context                the context
     * @param messageDetail          the message detail to base this message on
     * @param draftType              the draft type
     * @param allowedAttachmentTypes a list of attachment types that are allowed
     * @param maxAttachmentSizeKb    the maximum attachment size in kb
     * @param includeAttachments     if true include attachments on the messageDetail in source attachments
     */
    public MessageDraftImpl(final Context context, final MessageDetailImpl messageDetail, final String draftType,
                            final List<String> allowedAttachmentTypes, final int maxAttachmentSizeKb, boolean includeAttachments) {
        // Prefixes and the reply body template come from string resources, so the context must be
        // non-null.
        replyPrefix = context.getString(R.string.awsdk_message_draft_reply_prefix);
        forwardPrefix = context.getString(R.string.awsdk_message_draft_forward_prefix);
        replyBodyFormat = context.getString(R.string.awsdk_message_draft_format_body_reply);
        this.draftType = draftType;
        this.allowedAttachmentTypes = allowedAttachmentTypes;
        this.maxAttachmentSizeKb = maxAttachmentSizeKb;
        this.messageDetail = messageDetail;
        // A null message detail leaves the draft blank, as for a new message.
        if (messageDetail != null) {
            initFromMessage(messageDetail, includeAttachments);
        }
    }

    /**
     * Sets the attachment metadata and data
     *
     * @param attachmentData the data
     * @param attachmentType the type of file
     * @param attachmentName the name of the file
     * @throws AttachmentTypeRejectedException on invalid type of attachment
     * @throws AttachmentTooBigException       attachment exceeds configured maximum size
     */
    private void storeAttachment(final byte[] attachmentData, final String attachmentType,
                                 final String attachmentName) throws AttachmentTypeRejectedException,
            AttachmentTooBigException {
        // Both checks run before any field is changed, so a rejected attachment leaves the
        // previous one in place.
        checkAttachmentSize(attachmentData);
        checkAttachmentType(attachmentType);
        this.attachmentData = attachmentData;
        this.attachmentType = attachmentType;
        this.attachmentName = attachmentName;
    }

    /**
     * Throws if the attachment size is exceeded
     *
     * @param attachmentData the attachment data to check
     * @throws AttachmentTooBigException the attachment is too big
     */
    private void checkAttachmentSize(final byte[] attachmentData) throws AttachmentTooBigException {
        // Size is measured in kilobytes of 1024 bytes, e.g. 2048 bytes is 2.0 KB; a limit of 0
        // rejects any non-empty data.
        final double attachementSizeKb = ((double) attachmentData.length) / 1024.0;
        if (attachementSizeKb > this.maxAttachmentSizeKb) {
            throw new AttachmentTooBigException(attachementSizeKb, this.maxAttachmentSizeKb);
        }
    }

    /**
     * Prepends the reply or forward prefix to the subject unless it is already there
     *
     * @param body the subject
     * @return the subject with the prefix
     */
    private String withPrefix(String body) {
        // Any draft type other than "Forward", including "New", uses the reply prefix.
        String prefix = "Reply".equals(draftType) ? replyPrefix : "Forward".equals(draftType) ? forwardPrefix : replyPrefix;
        if (body != null) {
            // Avoids stacking prefixes when replying to a reply; a null subject becomes just the
            // prefix.
            if (!body.startsWith(prefix)) {
                body = prefix + body;
            }
        } else {
            body = prefix;
        }
        return body;
    }

    /**
     * Throws if the attachment type is not allowed
     *
     * @param attachmentType the attachment type to check
     * @throws AttachmentTypeRejectedException attachment type not in the allowed list
     */
    private void checkAttachmentType(final String attachmentType) throws AttachmentTypeRejectedException {
        // Lower-cases the type before lookup, so the allowed list must hold lower-case entries; a
        // null list rejects every type.
        if ((attachmentType == null) || (allowedAttachmentTypes == null)
                || !allowedAttachmentTypes.contains(attachmentType.toLowerCase())) {
            throw new AttachmentTypeRejectedException(attachmentType != null ? attachmentType.toLowerCase() : null, allowedAttachmentTypes);
        }
    }

    public String getDraftType() {
        return draftType;
    }

    public byte[] getAttachmentData() {
        return attachmentData;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public Spanned getBodySpanned() {
        // Returns null, not an empty Spanned, for a null or empty body.
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        return Html.fromHtml(body);
    }

    @Override
    public String getRecipientName() {
        return recipientName;
    }

    @Override
    public List<AttachmentReference> getSourceAttachments() {
        return (List<AttachmentReference>) (List<?>) sourceAttachments;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public boolean hasAttachment() {
        return attachmentData != null;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    /**
     * Returns the encrypted id of the account this draft is addressed to.
     *
     * @return the sender id
     */
    public String getSenderId() {
        return senderId;
    }

    @Override
    public boolean isAttachHealthSummary() {
        return attachHealthSummary;
    }

    public MessageDetailImpl getMessageDetail() {
        return messageDetail;
    }

    @Override
    public void setAttachHealthSummary(final boolean attachHealthSummary) {
        this.attachHealthSummary = attachHealthSummary;
    }

    @Override
    public void setAttachment(final UploadAttachment attachment) throws AttachmentTypeRejectedException,
            AttachmentTooBigException, IOException {
        // A null attachment clears any previously stored attachment.
        if (attachment == null) {
            this.attachmentData = null;
            this.attachmentType = null;
            this.attachmentName = null;
        } else {
            FileAttachmentImpl fileAttachment = (FileAttachmentImpl) attachment;

            // Reads the whole stream into memory before the size check, so a large file is fully
            // loaded before being rejected.
            storeAttachment(StreamUtil.readAllBytes(fileAttachment.getInputStream()),
                    fileAttachment.getType(), fileAttachment.getName());
        }
    }

    @Override
    public void setBody(final Editable body) {
        // The editable text is converted to HTML before storing, so the body always holds markup.
        setBody(Html.toHtml(body));
    }

    @Override
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Sets the encrypted id of the account this draft is addressed to.
     *
     * @param id the recipient id
     */
    public void setSenderId(final String id) {
        this.senderId = id;
    }

    /**
     * Sets the recipient name.
     *
     * @param name the recipient name
     */
    public void setRecipientName(final String name) {
        this.recipientName = name;
    }

    @Override
    public void setBody(final String body) {
        // Throws NullPointerException on a null body; surrounding whitespace is dropped.
        this.body = body.trim();
    }

    /**
     * Initializes this object's fields based off the given {@link MessageDetailImpl}.
     *
     * @param messageDetail      the message detail this draft is based on
     * @param includeAttachments true if the attachments should be used
     */
    private void initFromMessage(final MessageDetailImpl messageDetail, final boolean includeAttachments) {
        // The message sender must be non-null and carry an id; the reply is addressed back to that
        // sender.
        this.recipientName = messageDetail.getSender().getFullName();
        this.senderId = ((AbsIdEntity) messageDetail.getSender()).getId().getEncryptedId();
        this.topicType = (TopicTypeImpl) messageDetail.getTopicType();
        this.subject = withPrefix(messageDetail.getSubject());
        this.body = buildBody(messageDetail);
        // Source attachments come back already sorted by the detail's getter.
        this.sourceAttachments = includeAttachments ? (List<AttachmentReferenceImpl>) (List<?>) messageDetail.getAttachments() : null;
    }

    private String buildBody(MessageDetailImpl messageDetail) {
        String sender = messageDetail.getSender().getFullName();
        StringBuilder sb = new StringBuilder();
        for (Account recipient : messageDetail.getRecipients()) {
            sb.append(recipient.getFullName());
            // Same joining rule as MessageDetailImpl: no comma after any recipient equal to the
            // last one.
            if (!recipient.equals(messageDetail.getRecipients().get(messageDetail.getRecipients().size() - 1))) {
                sb.append(", ");
            }
        }
        String droidBodySafe = messageDetail.getBody().replace("#msgHorizontalDivider", "-------------------------------");
        // The template receives, in order, the divider, sender name, send date, recipient names,
        // subject and body.
        return MessageFormat.format(
                replyBodyFormat,
                "-------------------------------",
                sender,
                new Date(messageDetail.getTimestamp()),
                sb.toString(),
                messageDetail.getSubject(),
                droidBodySafe);
    }
}
