package com.taldavo.sdk.entity.legal;

import com.taldavo.sdk.entity.SDKEntity;

/**
 * This entity contains a Provider legal text that should be displayed to the consumer before initiating a visit
 *
 */
public interface LegalText extends SDKEntity {

    /**
     * Get the title of this legal text section
     * @return Title
     */
    String getTitle();

    /**
     * Get the identifier string for the entity type of this legal text
     * @return Entity type identifier
     */
    String getEntityType();

    /**
     * Gets whether the user is required to read the legal text
     * @return {@code true} if it is required to proceed; {@code false} if optional
     */
    boolean isRequired();

    /**
     * Indicates when the user has viewed the provider's legal text
     * @param b Whether the consumer has viewed this legal text
     */
    void setAccepted(boolean b);
}
