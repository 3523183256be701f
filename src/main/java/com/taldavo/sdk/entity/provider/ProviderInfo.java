package com.taldavo.sdk.entity.provider;

import com.taldavo.sdk.entity.Account;
import com.taldavo.sdk.entity.practice.PracticeInfo;

/**
 * A simplified version of {@link Provider} for templates where only high level information is available
 *
 */
public interface ProviderInfo extends Account {
    /**
     * Interface fields are implicitly public static final. The value is always ProviderInfo's own
     * class name, never the name of an implementing class.
     */
    String LOG_TAG = ProviderInfo.class.getName();

    /**
     * Raw gender value; getLocalizedGenderName() below gives the display label, matching the pair
     * on ChatItem.
     */
    String getGender();

    String getLocalizedGenderName();

    /**
     * Declared separately from getImageUrl(String). Nothing here says what that method returns
     * when this is false.
     */
    boolean hasImage();

    /**
     * @return A URL to the provider's image for the given size specification
     */
    String getImageUrl(String sizeSpec);

    /**
     * @return The {@link PracticeInfo} for this provider.
     */
    PracticeInfo getPracticeInfo();

    /**
     * @return The number of consumers in this provider's waiting room
     */
    Integer getWaitingRoomCount();

    /**
     * @return the visibility for the provider.
     */
    String getVisibility();

    /**
     * @return An arbitrary integer value representing the score rating of this provider. The range and distribution of values is intentionally opaque
     */
    int getRating();

    /**
     * Gets the source ID of this provider
     * @return source ID
     */
    String getSourceId();

    /**
     * Gets the specialty of this provider
     * @return specialty
     */
    ProviderType getSpecialty();
}
