package com.taldavo.sdk.entity;

/**
 * This interface is used to define a visit modality specifically the modality and the description.
 */
public interface VisitModality extends SDKEntity {

    /**
     * Returns the modality.
     *
     * @return The modality
     */
    String getModalityType();

    /**
     * Returns the localized description.
     *
     * @return The description
     */
    String getLocalizedDisplayName();
}
