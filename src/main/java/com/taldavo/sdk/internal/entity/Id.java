/*
 * Pairs a persistent id with an encrypted id as parsed from JSON; only the persistent id feeds
 * hashing and AbsIdEntity equality.
 */
package com.taldavo.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity type to represent an ID structure.
 */
public class Id extends AbsHashableEntity {

    public static final AbsParcelableEntity.Creator<Id> CREATOR = new AbsParcelableEntity.Creator<>(Id.class);

    @SerializedName("persistentId")
    @Expose
    private String persistentId;

    @SerializedName("encryptedId")
    @Expose
    private String encryptedId;

    /**
     * Gets the persistentId.
     *
     * @return The persistentId.
     */
    public String getPersistentId() {
        return persistentId;
    }

    /**
     * @return the encryptedId
     */
    public String getEncryptedId() {
        return encryptedId;
    }

    @Override
    protected Object[] getHashable() {
        // encryptedId is left out, so two Ids with the same persistentId but different encryptedId
        // give the same hashable array.
        return new Object[] { persistentId };
    }

}
