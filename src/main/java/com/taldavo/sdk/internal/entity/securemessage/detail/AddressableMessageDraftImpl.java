package com.taldavo.sdk.internal.entity.securemessage.detail;

import android.content.Context;

import com.taldavo.sdk.entity.securemessage.detail.AddressableMessageDraft;
import com.taldavo.sdk.entity.securemessage.detail.SecureMessageContact;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Implementation class for {@link AddressableMessageDraft}.
 */
public class AddressableMessageDraftImpl extends MessageDraftImpl implements AddressableMessageDraft {

    /**
     * Parcelable creator for this class.
     */
    public static final AbsParcelableEntity.Creator<AddressableMessageDraftImpl> CREATOR = new AbsParcelableEntity.Creator<>(AddressableMessageDraftImpl.class);

    @SerializedName("recipientContact")
    private SecureMessageContactImpl recipientContact;

    /**
     * Creates a new instance of this object.
     *
     * @param context                the context
     * @param messageDetail          the message detail to base this message on
     * @param draftType              the draft type
     * @param allowedAttachmentTypes a list of attachment types that are allowed
     * @param maxAttachmentSizeKb    the maximum attachment size in kb
     */
    public AddressableMessageDraftImpl(final Context context, final MessageDetailImpl messageDetail, final String draftType,
                                       final List<String> allowedAttachmentTypes, final int maxAttachmentSizeKb) {
        // Passing true copies the source message's attachments into the draft's source
        // attachments.
        super(context, messageDetail, draftType, allowedAttachmentTypes, maxAttachmentSizeKb, true);
    }

    @Override
    public void clearRecipientDetails() {
        // All three values are cleared together because the getters below fall back to the
        // inherited sender id and recipient name when no contact is set.
        setRecipientContact(null);
        setSenderId(null);
        setRecipientName(null);
    }

    @Override
    public SecureMessageContact getRecipientContact() {
        return recipientContact;
    }

    @Override
    public String getRecipientName() {
        // A chosen contact takes precedence over the name taken from the message being answered.
        if (recipientContact != null) {
            return recipientContact.getName();
        }
        return super.getRecipientName();
    }

    @Override
    public void setRecipientContact(final SecureMessageContact contact) {
        // Only SecureMessageContactImpl instances are accepted; any other implementation throws
        // ClassCastException.
        recipientContact = (SecureMessageContactImpl) contact;
    }

    @Override
    public String getSenderId() {
        if (recipientContact != null) {
            // The contact's id must be non-null whenever a contact is set, or this throws
            // NullPointerException.
            return recipientContact.getId().getEncryptedId();
        }
        return super.getSenderId();
    }
}
