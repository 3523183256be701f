/*
 * Holds a person's name fields as parsed from JSON, with identity and equality inherited from the
 * Id-based base class.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.Account;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Convenience implementation of the Account entity
 */
public class AccountImpl extends AbsIdEntity implements Account {

    /**
     * Rebuilds accounts from a parcel by parsing the JSON string that writeToParcel stores.
     */
    public static final AbsParcelableEntity.Creator<AccountImpl> CREATOR = new AbsParcelableEntity.Creator<>(AccountImpl.class);

    @SerializedName("firstName")
    @Expose
    protected String firstName;

    @SerializedName("lastName")
    @Expose
    protected String lastName;

    @SerializedName("middleName")
    @Expose
    protected String middleName;

    @SerializedName("middleInitial")
    @Expose
    protected String middleInitial;

    @SerializedName("fullName")
    @Expose
    protected String fullName;

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getFullName() {
        if (fullName != null) {
            return fullName;
        }

        // With no fullName supplied, joins first and last names with one space, so "Ana" and "Lee"
        // give "Ana Lee"; a null part appears as the text null.
        return firstName + ' ' + lastName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getMiddleInitial() {
        return middleInitial;
    }

    @Override
    public String getMiddleName() {
        return middleName;
    }
}
