/*
 * Gson fills the contacts list from the "contacts" array of a response body, and getEntity returns
 * that list.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.securemessage.detail.SecureMessageContactImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecureMessageContactsWrapper extends LinkedEntityWrapper<List<SecureMessageContactImpl>> {
    @Expose
    @SerializedName("contacts")
    private List<SecureMessageContactImpl> contacts;

    @Override
    public List<SecureMessageContactImpl> getEntity() {
        // Null, not empty, when the array is absent.
        return contacts;
    }
}
