/*
 * Carries overriding consumer details as plain strings for Gson. The birth date becomes text
 * through SDKLocalDate.toString, and an address is split into lines, city, state code and zip
 * code, with no country. The class has only setters, so values flow one way into the serialized
 * fields.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.consumer.ConsumerDetailsOverride;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConsumerDetailsOverrideImpl extends AbsParcelableEntity implements ConsumerDetailsOverride {
    public static final AbsParcelableEntity.Creator<ConsumerDetailsOverrideImpl> CREATOR = new AbsParcelableEntity.Creator<>(ConsumerDetailsOverrideImpl.class);
    @Expose
    @SerializedName("mrnId")
    private String mrnId;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("middleName")
    private String middleName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("dob")
    private String dobText;
    @Expose
    @SerializedName("address1")
    private String address1;
    @Expose
    @SerializedName("address2")
    private String address2;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Holds the state code only, not the State object.
     */
    @Expose
    @SerializedName("state")
    private String state;
    @Expose
    @SerializedName("zipCode")
    private String zipCode;

    @Override
    public void setAddress(Address address) {
        // A null address is ignored and earlier address values stay. A non-null address replaces
        // every address field, and the state becomes null if the address has none.
        if (address != null) {
            this.address1 = address.getAddress1();
            this.address2 = address.getAddress2();
            this.city = address.getCity();
            this.state = address.getState() != null ? address.getState().getCode() : null;
            this.zipCode = address.getZipCode();
        }
    }

    @Override
    public void setConsumerMrnId(String consumerMrnId) {
        // The interface's consumer MRN ID is sent under the "mrnId" key.
        this.mrnId = consumerMrnId;
    }

    @Override
    public void setDob(SDKLocalDate date) {
        // A null date clears the previous text.
        this.dobText = date != null ? date.toString() : null;
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
