package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.State;

import java.util.Locale;
import java.util.TimeZone;

/**
 * This is used to define a consumer update.
 */
public interface AbsConsumerUpdate extends BaseConsumerUpdate {
    /**
     * Gets the Phone number
     *
     * @return The number
     */
    String getPhone();

    /**
     * Gets the email of the consumer
     *
     * @return The email
     */
    String getEmail();

    /**
     * Gets the current address for the consumer
     *
     * @return The address
     */
    Address getAddress();

    /**
     * Locale the consumer prefers, kept with the other editable consumer details.
     */
    Locale getPreferredLocale();

    void setPreferredLocale(Locale preferredLocale);

    /**
     * Gets the password associated with the consumer
     *
     * @return The password
     */
    String getPassword();

    /**
     * Sets the password associated with the consumer
     *
     * @param password the password to set
     */
    void setPassword(String password);

    /**
     * Gets the consumer authentication key set through setConsumerAuthKey.
     */
    String getConsumerAuthKey();

    /**
     * Set consumer authentication key
     *
     * @param consumerAuthKey consumer auth key
     */
    void setConsumerAuthKey(String consumerAuthKey);

    /**
     * Sets the email of the consumer
     *
     * @param email The email
     */
    void setEmail(String email);

    /**
     * Sets the phone number
     *
     * @param phone The number
     */
    void setPhone(String phone);

    /**
     * Sets address of the consumer.
     *
     * @param address The address
     */
    void setAddress(Address address);

    /**
     * Gets the Legal Residence State of the consumer.
     *
     * @return The State
     */
    State getLegalResidence();

    /**
     * Sets Legal Residence State of the consumer.
     *
     * @param legalResidence The State
     */
    void setLegalResidence(State legalResidence);

    /**
     * Gets the Legal Residence Country of the consumer.
     *
     * @return The Country
     */
    Country getLegalResidenceCountry();

    /**
     * Sets Legal Residence Country of the consumer.
     *
     * @param legalResidenceCountry The Country
     */
    void setLegalResidenceCountry(Country legalResidenceCountry);

    /**
     * Gets the Patient MRN Id of the consumer.
     *
     * @return the Patient MRN Id
     */
    String getPatientMrnId();

    /**
     * Sets the Patient MRN Id of the consumer.
     *
     * @param patientMrnId the Patient MRN Id to set
     */
    void setPatientMrnId(String patientMrnId);

    /**
     * Timezone stored for the consumer.
     */
    TimeZone getTimeZone();

    void setTimeZone(final TimeZone timeZone);


}
