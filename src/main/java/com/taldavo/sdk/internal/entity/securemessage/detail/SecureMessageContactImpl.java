package com.taldavo.sdk.internal.entity.securemessage.detail;

import com.taldavo.sdk.entity.securemessage.detail.SecureMessageContact;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.Id;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementation class for {@link SecureMessageContact}.
 */
public class SecureMessageContactImpl extends AbsIdEntity implements SecureMessageContact {

    /**
     * Parcelable creator for this class.
     */
    public static final AbsParcelableEntity.Creator<SecureMessageContactImpl> CREATOR = new AbsParcelableEntity.Creator<>(SecureMessageContactImpl.class);

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Absent in the JSON means false, so such a contact is treated as not accepting secure
     * messages.
     */
    @Expose
    @SerializedName("acceptsSecureMessage")
    private boolean acceptsSecureMessage;

    /**
     * Not serialized; it stays null until set explicitly after the contact is loaded.
     */
    private Id contactId;


    /**
     * Whether or not the contact accepts secure messages.
     *
     * @return true if the contact accepts secure messages; false otherwise
     */
    @Override
    public boolean acceptsSecureMessage() {
        return acceptsSecureMessage;
    }

    /**
     * Sets the id of the contact.
     *
     * @param contactId the contact id
     */
    public void setContactId(Id contactId) {
        this.contactId = contactId;
    }

    @Override
    public String getName() {
        return name;
    }

    public Id getContactId() {
        return contactId;
    }
}
