package com.taldavo.sdk.entity.securemessage.detail;

/**
 * Public view of an addressable message draft.
 */
public interface AddressableMessageDraft extends MessageDraft {
    /**
     * Counterpart to setRecipientContact, dropping whatever recipient details the draft holds.
     */
    void clearRecipientDetails();
    SecureMessageContact getRecipientContact();
    void setRecipientContact(SecureMessageContact contact);
}
