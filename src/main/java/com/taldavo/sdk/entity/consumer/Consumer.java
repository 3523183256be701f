package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.insurance.Subscription;

import java.util.List;
import java.util.Locale;

/**
 * This is used to define a consumer.
 */
public interface Consumer extends ConsumerInfo {

    /**
     * Gets the Phone number
     *
     * @return The number
     */
    String getPhone();

    /**
     * Gets the formatted phone number
     *
     * @return The formatted number
     */
    String getFormattedPhone();


    /**
     * Gets the age of the consumer
     *
     * @return The age
     */
    String getAge();

    /**
     * Locale the consumer prefers. AbsConsumerUpdate has the matching getter and setter for
     * changing it.
     */
    Locale getPreferredLocale();

    /**
     * Is consumer enrolled
     *
     * @return Result of check
     */
    boolean isEnrolled();

    /**
     * Is consumer eligible for visit
     *
     * @return Result of check
     */
    boolean isEligibleForVisit();

    /**
     * Is the consumer a dependent.
     *
     * @return the result of check. Returns true if dependent, false if primary consumer.
     */
    boolean isDependent();

    /**
     * Gets the list of dependents associated with this consumer
     *
     * @return The list of dependents
     */
    List<Consumer> getProxies();

    /**
     * Gets the number of dependents associated
     *
     * @return The count
     */
    int getDependentCount();

    /**
     * Gets the gender of a consumer.
     *
     * @return The gender
     * @see Gender
     */
    String getGender();

    /**
     * get localized gender name for consumer
     *
     * @return gender name
     */
    String getLocalizedGenderName();

    /**
     * Gets subscription details for the consumer
     *
     * @return The subscription
     */
    Subscription getSubscription();

    /**
     * Determines if the consumer has chosen to receive appointment texts.
     *
     * @return Result of check
     */
    boolean isAppointmentReminderTextsEnabled();

    /**
     * Gets the source id.
     *
     * @return the Id
     */
    String getSourceId();

    /**
     * Gets the SDK user id.
     *
     * @return the Id
     */
    String getSdkUserId();

}
