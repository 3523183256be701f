package com.taldavo.sdk.entity.visit;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * This interface defines the basic information known about a post visit follow up item.
 *
 */
public interface PostVisitFollowUpItem extends SDKEntity {
    /**
     * Gets the type of post visit follow up
     * @return String representing the item type.
     */
    String getType();

    /**
     * Gets the date/time of the follow up
     * @return Date of the followup in milliseconds.
     */
    long getTime();

    /**
     * Gets the description of the follow up
     * @return Description
     */
    String getDescription();
}
