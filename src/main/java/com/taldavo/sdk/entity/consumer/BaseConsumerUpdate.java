package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.SDKLocalDate;

import java.util.List;

/**
 * Name, date of birth, gender and branding fields shared by consumer updates. AbsConsumerUpdate
 * adds contact, address, password and residence fields on top. Branding hints can be replaced as a
 * whole with setBrandings, or appended one at a time or as a list. isEditable reports, by field
 * name, whether a field may be changed. The source id and SDK user id can be set here, but only
 * Consumer declares getters for them.
 */
public interface BaseConsumerUpdate extends SDKEntity {

    /**
     * Gets the first name of the consumer
     *
     * @return The name
     */
    String getFirstName();

    /**
     * Sets the first name of the consumer
     *
     * @param firstName the name to set
     */
    void setFirstName(String firstName);

    /**
     * Gets the last name of the consumer
     *
     * @return The name
     */
    String getLastName();

    /**
     * Sets the last name of the consumer
     *
     * @param lastName The name to set
     */
    void setLastName(String lastName);

    /**
     * Gets the middle name of the consumer
     *
     * @return The name
     */
    String getMiddleName();

    /**
     * Sets the middle name of the consumer
     *
     * @param middleName The name to set
     */
    void setMiddleName(String middleName);

    /**
     * Gets the middle initial of the consumer
     *
     * @return The name
     */
    String getMiddleInitial();

    /**
     * Sets the middle initial of the consumer
     *
     * @param middleInitial The middle initial
     */
    void setMiddleInitial(String middleInitial);

    /**
     * Gets the date of birth for the consumer
     *
     * @return The date of birth
     */
    SDKLocalDate getDob();

    /**
     * Sets the date of birth for the consumer
     *
     * @param dob the sdkDate of birth to set
     */
    void setDob(SDKLocalDate dob);

    /**
     * Gets the gender of the consumer
     *
     * @return The gender
     */
    String getGender();

    /**
     * Sets the gender of the consumer
     *
     * @param gender the gender to set
     */
    void setGender(String gender);

    /**
     * Sets the source id.
     *
     * @param sourceId The source id
     */
    void setSourceId(String sourceId);

    /**
     * Sets the SDK user id.
     *
     * @param sdkUserId The SDK user id
     */
    void setSdkUserId(String sdkUserId);

    /**
     * Gets the collection of branding hints associated with this consumer.
     *
     * @return The branding hints
     */
    List<String> getBrandings();

    /**
     * Associates a set of branding hints with this consumer.
     *
     * @param brandings The new brandings
     */
    void setBrandings(List<String> brandings);

    /**
     * Adds a new branding hint to the existing list
     *
     * @param branding The branding
     */
    void addBranding(String branding);

    /**
     * Adds new branding hints to the existing list
     *
     * @param brandings The branding
     */
    void addBrandings(List<String> brandings);

    /**
     * Is field editable.
     *
     * @param field Field name
     * @return Result of check
     */
    boolean isEditable(String field);

}
