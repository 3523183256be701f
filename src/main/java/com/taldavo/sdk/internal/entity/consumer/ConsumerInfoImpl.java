/*
 * Adds to the account data from AccountImpl the consumer's address, brandings, birth date, member
 * type, email and legal residence, each read from JSON and exposed through ConsumerInfo getters.
 * Only getDob transforms its value; the other getters return the stored objects as they are.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.State;
import com.taldavo.sdk.entity.consumer.ConsumerInfo;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AccountImpl;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.taldavo.sdk.internal.entity.StateImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link ConsumerInfo}; extends {@link AccountImpl}
 *
 */
public class ConsumerInfoImpl extends AccountImpl implements ConsumerInfo {
    /**
     * Typed to ConsumerInfoImpl. ConsumerImpl declares its own CREATOR instead of relying on this
     * one.
     */
    public static final AbsParcelableEntity.Creator<ConsumerInfoImpl> CREATOR = new AbsParcelableEntity.Creator<>(ConsumerInfoImpl.class);

    @Expose
    @SerializedName(value = "address")
    private AddressImpl address;

    @Expose
    @SerializedName(value = "brandings")
    private ArrayList<String> brandings;

    @Expose
    @SerializedName(value = "dob")
    private String dob;

    /**
     * Read from the JSON key memberType and returned by getConsumerType.
     */
    @Expose
    @SerializedName(value = "memberType")
    private String consumerType;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "legalResidence")
    private StateImpl legalResidence;

    /**
     * Takes the concrete StateImpl rather than the State interface the getter returns, so only
     * SDK-built states can be stored.
     */
    public void setLegalResidence(StateImpl legalResidence) {
        this.legalResidence = legalResidence;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Address getAddress() {
        return address;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<String> getBrandings() {
        return brandings;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getConsumerType() {
        return consumerType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SDKLocalDate getDob() {
        // dob is held as the decimal text of a number and parsed on every call; for example, "0"
        // becomes SDKLocalDate.valueOf(0L). A null or non-numeric dob makes Long.parseLong throw
        // NumberFormatException.
        return SDKLocalDate.valueOf(Long.parseLong(dob));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEmail() {
        return email;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public State getLegalResidence() {
        return legalResidence;
    }
}
