package com.taldavo.sdk.entity.securemessage.detail;

import android.text.Editable;
import android.text.Spanned;

import com.taldavo.sdk.entity.AttachmentReference;
import com.taldavo.sdk.entity.UploadAttachment;
import com.taldavo.sdk.entity.securemessage.SecureMessage;
import com.taldavo.sdk.entity.securemessage.TopicType;
import com.taldavo.sdk.exception.AttachmentTooBigException;
import com.taldavo.sdk.exception.AttachmentTypeRejectedException;

import java.io.IOException;
import java.util.List;

/**
 * This interface is information sent in while originating a new {@link MessageDraft}
 *
 */
public interface MessageDraft extends SecureMessage {

    /**
     * Returns the {@link TopicType} of the MessageDraft.
     * @return {@link TopicType}
     */
    @Override
    TopicType getTopicType();

    /**
     * Set subject line for the message.
     *
     * @param subject subject line
     */
    void setSubject(String subject);

    /**
     * Set body for the message.
     * @see MessageDraft#setBody(Editable)
     */
    void setBody(String body);

    /**
     * Set body for the message. UI components that can transform rich text should be used to support
     * the reception of the data.
     */
    void setBody(Editable body);

    /**
     * Get message body
     * @return message body
     */
    String getBody();

    /**
     * Get message body as rich text
     * @return message body without html tags
     */
    Spanned getBodySpanned();

    /**
     * Whether the Health Summary should be sent along with the message
     * @param attachHealthSummary is the Health Summary should be attached
     */
    void setAttachHealthSummary(boolean attachHealthSummary);

    /**
     * Gets whether the Health Summary should be attached along with the message
     * @return {@code true} to attach; {@code false} otherwise
     */
    boolean isAttachHealthSummary();

    /**
     * Attach attachment to the message
     *
     * @param attachment {@link UploadAttachment}
     * @throws AttachmentTooBigException        if the attachment exceeds the maxium size
     * @throws AttachmentTypeRejectedException  if the attachment type is not supported
     */
    void setAttachment(UploadAttachment attachment) throws AttachmentTypeRejectedException, AttachmentTooBigException, IOException;

    /**
     * Get the recipient name (it may be overriden dynamically to support resent, replied, forwarded messages)
     * @return name of recipient
     */
    String getRecipientName();

    /**
     * Returns the attachments of the source message that should become part of this message draft's attachments.
     * @return source attachments
     */
    List<AttachmentReference> getSourceAttachments();
}
