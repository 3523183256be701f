package com.taldavo.sdk.entity.insurance;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.SDKLocalDate;

/**
 * Implementations of this interface define a {@link HealthPlan} subscription
 *
 */
public interface Subscription extends SDKEntity {

    /**
     * Get the {@link HealthPlan} for this subscription
     * @return {@link HealthPlan}
     * @see HealthPlan
     */
    HealthPlan getHealthPlan();

    /**
     * Get the first name of the primary subscriber; will only be be present if this subscription belongs to a dependent
     * @return First name
     */
    String getPrimarySubscriberFirstName();

    /**
     * Get the last name of the primary subscriber; will only be be present if this subscription belongs to a dependent
     * @return Last name
     */
    String getPrimarySubscriberLastName();

    /**
     * Get the date of birth of the primary subscriber; will only be be present if this subscription belongs to a dependent
     * @return Date of birth
     */
    SDKLocalDate getPrimarySubscriberDateOfBirth();

    /**
     * Get the subscriber ID
     */
    String getSubscriberId();

    /**
     * @return the optional string value added to the subscriber ID {@link #getSubscriberId()} to make it unique.
     */
    String getSubscriberSuffix();

    /**
     * @return the relationship of this subscription to the consumer.
     */
    Relationship getRelationship();

    /**
     * @return the start date of the subscription.
     */
    SDKLocalDate getStartDate();

    /**
     * @return the end date of the subscription.
     */
    SDKLocalDate getEndDate();

    /**
     * Set the first name of the primary subscriber; required only if the subscription belongs to a dependent
     * @param firstName First name
     */
    void setPrimarySubscriberFirstName(String firstName);

    /**
     * Set the last name of the primary subscriber; required only if the subscription belongs to a dependent
     * @param lastName Last name
     */
    void setPrimarySubscriberLastName(String lastName);

    /**
     * Set the date of birth of the primary subscriber; required only if the subscription belongs to a dependent
     * @param dateOfBirth Date of birth
     */
    void setPrimarySubscriberDateOfBirth(SDKLocalDate dateOfBirth);

    /**
     * Set the {@link HealthPlan} for this subscription
     * @param healthPlan {@link HealthPlan}
     * @see HealthPlan
     */
    void setHealthPlan(HealthPlan healthPlan);

    /**
     * Set the subscriber ID
     */
    void setSubscriberId(String subscriberId);

    /**
     * Sets a new suffix value for the subscriber ID of this subscription.
     */
    void setSubscriberSuffix(String subscriberIdSuffix);

    /**
     * Set the relationship of this subscription to the consumer.
     */
    void setRelationship(Relationship relationship);

    /**
     * Indicates whether or not the subscription is "clear", meaning that all SDK-required information is set
     * @return {@code true} if this subscription is adequately set; {@code false} otherwise
     */
    boolean isClear();
}
