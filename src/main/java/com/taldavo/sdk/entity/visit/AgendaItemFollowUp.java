package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * Representation of a follow up that is presented in the agenda of post visit wrap up.
 *
 */
public interface AgendaItemFollowUp extends SDKEntity {

    /**
     * Gets the description of the follow up
     * @return Description
     */
    String getDescription();

    /**
     * Gets whether the follow up is recurring
     * @return {@code true} if it is recurring; {@code false} otherwise
     */
    boolean isRecurring();

    /**
     * Gets the frequency of the follow up
     *
     * @return String representing how often this item should reoccur
     */
    String getFrequency();

    /**
     * Gets the duration of the follow up
     *
     * @return String representing how long this item should be repeated for
     */
    String getDuration();

    /**
     * Free-form String. PostVisitFollowUpItem.getType() is a separate String on an unrelated type.
     */
    String getType();
}
