package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.Account;
import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.State;

import java.util.List;

/**
 * This interface is used to define a consumer.
 */
public interface ConsumerInfo extends Account {

    /**
     * Gets the current address for the consumer
     *
     * @return The address
     */
    Address getAddress();

    /**
     * Gets the date of birth for the consumer
     *
     * @return The date of birth
     */
    SDKLocalDate getDob();

    /**
     * Gets the email of the consumer
     *
     * @return The email
     */
    String getEmail();

    /**
     * Gets the Legal Residence State
     *
     * @return The State
     */
    State getLegalResidence();

    /**
     * get branding
     *
     * @return branding
     */
    List<String> getBrandings();

    /**
     * Gets the consumer type
     *
     * @return The consumer type
     */
    String getConsumerType();

}
