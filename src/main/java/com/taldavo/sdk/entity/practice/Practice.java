package com.taldavo.sdk.entity.practice;

import com.taldavo.sdk.entity.Address;

/**
 * The Practice object contains the relevant data used with bricks and mortar care required within a  Practice.
 *
 */
public interface Practice extends PracticeInfo {

    /**
     * @return The specified practice address
     */
    Address getAddress();

    /**
     * @return The specified fax number for the practice
     */
    String getFax();

    /**
     * @return The specified phone number for the practice
     */
    String getPhone();

    /**
     * Get the formatted version of the phone number
     * @return the formatted phone number
     */
    String getFormattedPhone();

    /**
     * @return A string describing the office hours for this practice
     */
    String getHours();

    /**
     * @return A string describing a short welcome message for this practice
     */
    String getWelcomeMessage();

    /**
     * Primitive int, so a rank is always present and cannot be null. Nothing here says whether a
     * lower or a higher value sorts first.
     */
    int getRank();

    /**
     * Flag paired with getPaymentRequiredForScheduledVisitsText() below. Whether the practice
     * offers scheduling at all is a separate flag, isShowScheduling().
     */
    boolean isPaymentRequiredForScheduledVisits();

    /**
     * Text that goes with the flag above. The interface does not say what this returns when the
     * flag is false.
     */
    String getPaymentRequiredForScheduledVisitsText();

    /**
     * Gets whether this practice is configured to support online/scheduled care
     * @return {@code true} if supported; {@code false} otherwise
     */
    boolean isShowScheduling();

    /**
     * Gets whether this practice is configured to support on-demand care (aka always open)
     * @return {@code true} if supported; {@code false} otherwise
     */
    boolean isShowAvailableNow();

    /**
     * @return Identifier of this practice as expected by consumer/provider sources;  does not change
     */
    String getSourceId();
}
